/*
 * Inflates the organisation item layout once per string in the list. convert binds nothing, so
 * each row shows the layout exactly as it is defined.
 */
package com.dalteren.school.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalteren.school.R;

import java.util.List;

public class HomeOrganizationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeOrganizationAdapter(List<String> data) {
        super(R.layout.fragment_home_organization_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
