package com.dalteren.school.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.bean.TypeBean;

import java.util.List;

/**
 * Category cell of the course popup; the current category (matched by id) is highlighted.
 */
public class PopTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {
    private TypeBean current;

    public PopTypeAdapter(List<TypeBean> data) {
        super(R.layout.pop_item, data);
    }

    /**
     * null clears the highlight.
     */
    public void setCurrent(TypeBean current) {
        this.current = current;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.setText(R.id.tv, item.getName());
        PopOptionAdapter.highlight(helper, current != null && current.getId() == item.getId());
    }
}
