/*
 * Builds rows for the home micro-course section, one per string in the list. The string is not
 * read: each row loads the same fixed image with rounded corners of value 5.
 */
package com.dalteren.school.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.util.GlideUtil;

import java.util.List;

public class HomeMicroCourseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeMicroCourseAdapter(List<String> data) {
        super(R.layout.fragment_home_micro_course_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The image view is the only part of the layout touched on bind.
        ImageView h= helper.getView(R.id.iv_course_image);
        GlideUtil.loadRoundImage(mContext, "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4157804759,1050439081&fm=11&gp=0.jpg", 5, h);
    }
}
