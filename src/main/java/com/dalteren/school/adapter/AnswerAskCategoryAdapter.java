package com.dalteren.school.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;

import java.util.List;

/**
 * Category label cell of the ask dialog's grid.
 */
public class AnswerAskCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnswerAskCategoryAdapter(List<String> data) {
        super(R.layout.answer_ask_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
