/*
 * Binds live sessions to home-page cards: a cover image with corner value 4, the name, a fixed
 * "免费" (free) price label, a status line and a status icon. The icon is loaded with Glide tied to
 * the owning fragment, so the load follows that fragment's lifecycle.
 */
package com.dalteren.school.adapter;

import android.widget.ImageView;

import basic.common.base.BaseFragment;
import basic.common.util.UiUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.model.bean.live.LiveBean;
import com.dalteren.school.util.GlideUtil;

import java.text.SimpleDateFormat;

public class HomeLiveCourseAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    /**
     * Hour and minute only, used for the start time of sessions not yet live.
     */
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    private final BaseFragment fragment;

    public HomeLiveCourseAdapter(BaseFragment fragment) {
        super(R.layout.fragment_home_live_course_item);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        ImageView h = helper.getView(R.id.iv_live_image);
        GlideUtil.loadRoundImage(mContext, item.getCourseAddress(), 4, h);
        // Status "1" shows "直播中" (live) and "4" shows "即将开始" (starting soon); both get the
        // animated live icon. "3" shows "已结束" (ended). Any other value shows the start time
        // followed by "开播", for example "19:30开播", so getTime must be non-null in that case.
        boolean isLiving = "1".equals(item.getStatus()) || "4".equals(item.getStatus());
        helper.setText(R.id.name, UiUtil.getUnNullVal(item.getName()))
                .setText(R.id.price, "免费")
                .setText(R.id.statusInfo, isLiving ? (("1".equals(item.getStatus()) ? "直播中" : "即将开始")) : ("3".equals(item.getStatus()) ? "已结束" : (format.format(item.getTime()) + "开播")));
       Glide
               .with(fragment)
               .load(isLiving ? R.drawable.live :R.drawable.home_live_time)
               .into((ImageView) helper.getView(R.id.status));

    }
}
