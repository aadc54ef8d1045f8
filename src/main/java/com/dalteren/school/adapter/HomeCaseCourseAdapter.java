/*
 * Builds rows for the home case-course section, one per string in the list, though the string
 * itself is never read. Each row loads the same fixed image with rounded corners of value 5. The
 * old-price text is styled through TextTools.setMidLine, and the tag gets a rounded background in
 * the main selection colour.
 */
package com.dalteren.school.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.util.GlideUtil;
import com.dalteren.school.util.ShapeUtil;
import com.dalteren.school.util.TextTools;

import java.util.List;

public class HomeCaseCourseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeCaseCourseAdapter(List<String > data) {
        super(R.layout.fragment_home_case_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView h = helper.getView(R.id.iv_course_image);
        TextView tv = helper.getView(R.id.tv_course_oldprice);
        TextView tag = helper.getView(R.id.tv_course_tag);
        GlideUtil.loadRoundImage(mContext, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571305973958&di=d2a5cfd2479d3817ce3f45f4cf8d6e1f&imgtype=0&src=http%3A%2F%2Fwww.itcast.cn%2Ffiles%2Fimage%2F201812%2F20181205100209546.jpg", 5, h);
        TextTools.setMidLine(tv);
        // The arguments 3 and 1 and the colour resource are passed through to ShapeUtil, as for
        // other tags in these adapters.
        tag.setBackground(ShapeUtil.commonShape(mContext, 3, 1, -1, R.color.main_bottom_sel_color));
    }
}
