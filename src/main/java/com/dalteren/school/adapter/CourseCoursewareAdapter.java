/*
 * Lists PDF courseware entries by name. Each row has a rounded button, and its taps are routed
 * through the adapter's child-click mechanism so the owning screen can act on that PDF.
 */
package com.dalteren.school.adapter;

import android.widget.TextView;

import basic.common.util.UiUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.model.bean.course.PdfBean;
import com.dalteren.school.util.ShapeUtil;

public class CourseCoursewareAdapter extends BaseQuickAdapter<PdfBean, BaseViewHolder> {
    public CourseCoursewareAdapter() {
        super(R.layout.fragment_course_detail_courseware_courseware_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PdfBean item) {
        // Registering R.id.btn here lets an OnItemChildClickListener on this adapter receive the
        // tap together with the row position.
        helper.setText(R.id.tv, UiUtil.getUnNullVal(item.getName()))
                .addOnClickListener(R.id.btn);
        TextView btn = helper.getView(R.id.btn);
        // Corner value 30 gives the button a pill-like shape in the main selection colour.
        btn.setBackground(ShapeUtil.commonShape(mContext, 30, -1, R.color.main_bottom_sel_color, -1));
    }
}
