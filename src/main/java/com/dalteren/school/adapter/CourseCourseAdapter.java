/*
 * Fills course rows with the name, teacher and organisation, the cover image, and either a free
 * badge or a price block. The money field decides which: the string "1" marks a free course. Any
 * other value, null included, shows a current price and a struck-through original price.
 */
package com.dalteren.school.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import basic.common.util.UiUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.model.bean.course.CourseBean;
import com.dalteren.school.util.GlideUtil;
import com.dalteren.school.util.TextTools;

public class CourseCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseCourseAdapter() {
        super(R.layout.fragment_course_detail_courseware_course_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // In this adapter setGone(id, true) makes the view visible. So money "1" shows the free
        // badge and hides priceWrap, and every other value does the reverse.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.teacher, UiUtil.getUnNullVal(item.getTeacher()))
                .setText(R.id.orgName, UiUtil.getUnNullVal(item.getOrgName()))
                .setGone(R.id.priceWrap, !"1".equals(item.getMoney()))
                .setGone(R.id.free, "1".equals(item.getMoney()));
        // Prices are written only for paid rows. On free rows the price block is hidden, so stale
        // text from a recycled row stays out of sight.
        if (!"1".equals(item.getMoney())) {
            TextView tv = helper.getView(R.id.tv_course_oldprice);
            TextTools.setMidLine(tv);
            // Both prices get a yuan sign in front, so a price of 99 shows as "¥99".
            helper.setText(R.id.tv_course_newprice, "¥" + item.getPrice());
            helper.setText(R.id.tv_course_oldprice, "¥" + item.getCoursePrice());
        }
        ImageView iv = helper.getView(R.id.iv_course_detail_courseware_course_pic);
        GlideUtil.loadImage(mContext, item.getCourseAddress(), iv);


    }
}
