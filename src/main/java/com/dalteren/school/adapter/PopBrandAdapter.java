package com.dalteren.school.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;
import com.dalteren.school.model.bean.course.CourseBrandBean;

import java.util.List;

/**
 * Brand cell of the brand popup; the current brand (matched by id) is highlighted.
 */
public class PopBrandAdapter extends BaseQuickAdapter<CourseBrandBean, BaseViewHolder> {
    private CourseBrandBean current;

    public PopBrandAdapter(List<CourseBrandBean> data) {
        super(R.layout.pop_item, data);
    }

    /**
     * null clears the highlight.
     */
    public void setCurrent(CourseBrandBean current) {
        this.current = current;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBrandBean item) {
        helper.setText(R.id.tv, item.getName());
        PopOptionAdapter.highlight(helper, current != null && current.getId() == item.getId());
    }
}
