/*
 * Gives each string in the list a row holding a JzvdStd video player. The item string is not read:
 * every row is set up with the same fixed video address and an empty title.
 */
package com.dalteren.school.adapter;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;

import java.util.List;

public class CourseMicroAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseMicroAdapter(List<String> data) {
        super(R.layout.fragment_course_micro_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        JzvdStd view = helper.getView(R.id.js_course_micro_video);
        view.setUp("https://v.youku.com/v_show/id_XNDEwNTU1NzQ0OA==?refer=seo_operation.liuxiao.liux_00003303_3000_Qzu6ve_19042900", "");
    }
}
