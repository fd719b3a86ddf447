/*
 * Binds city groups into rows that show only the group's getUpperCase value in tv.
 */
package com.talveza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.SelCitysBean;

import java.util.List;

public class UsualAddrRightAdapter extends BaseQuickAdapter<SelCitysBean, BaseViewHolder> {

    public UsualAddrRightAdapter(List<SelCitysBean> data) {
        super(R.layout.item_usual_addr_right, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelCitysBean baseBean) {
        baseViewHolder.setText(R.id.tv, baseBean.getUpperCase());

    }
}
