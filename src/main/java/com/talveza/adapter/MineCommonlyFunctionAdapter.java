/*
 * Shows the common-function items as MineItemAdapter rows, using a grid-cell layout in place of
 * the parent's.
 */
package com.talveza.adapter;

import com.talveza.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用功能：条目与 MineItemAdapter 相同（标题 + 图标），以 5 列网格的格子显示
 */
public class MineCommonlyFunctionAdapter extends MineItemAdapter {

    public MineCommonlyFunctionAdapter(List<McfBean> data) {
        // The copy lets a List<McfBean> be handed on as List<ItemBean>. The adapter then holds
        // that copy, not the caller's list.
        super(R.layout.item_mine_commonly_function, new ArrayList<ItemBean>(data));
    }

    public static class McfBean extends ItemBean {
        public McfBean(String title, int iconRes) {
            super(title, iconRes);
        }
    }
}
