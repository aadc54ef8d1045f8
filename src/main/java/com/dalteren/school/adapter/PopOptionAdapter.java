package com.dalteren.school.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;

import java.util.List;

/**
 * One cell of a filter grid in the option popup; setSelect highlights one cell, -1 none.
 */
public class PopOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int select = -1;

    public PopOptionAdapter(List<String> data) {
        super(R.layout.pop_item, data);
    }

    public void setSelect(int position) {
        select = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        highlight(helper, helper.getAdapterPosition() == select);
    }

    /**
     * Colours a pop_item cell as chosen (tinted background, accent text) or plain; shared by the
     * pop adapters.
     */
    static void highlight(BaseViewHolder helper, boolean on) {
        TextView tv = helper.getView(R.id.tv);
        Resources res = tv.getResources();
        tv.setBackgroundColor(on ? res.getColor(R.color.pop_item_sel_bg_color) : Color.TRANSPARENT);
        tv.setTextColor(res.getColor(on ? R.color.main_bottom_sel_color : R.color.pop_item_text_color));
    }
}
