/*
 * Shows a list of plain strings, one per item_home_menu_cp row, writing each string into the row's
 * TextView. There is no selection state or click handling.
 */
package com.talveza.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class HomeMenuCpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeMenuCpAdapter(List<String> data) {
        super(R.layout.item_home_menu_cp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv)).setText(item);
    }

}
