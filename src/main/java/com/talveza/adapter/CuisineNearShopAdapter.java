/*
 * Shows a row of shop categories, where a null entry stands for the "all" choice and one position
 * is marked as selected. The selected row's label is bold and colored 0xff37BAA0, and the others
 * use 0xff474747. setSelPosition only stores the value and does not redraw rows, so the host has
 * to refresh the list afterwards.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.StoreCategoryAllVo;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.TextUtils;

import java.util.List;

public class CuisineNearShopAdapter extends BaseQuickAdapter<StoreCategoryAllVo, BaseViewHolder> {

    /**
     * Defaults to 0, the first row.
     */
    int selPosition = 0;

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public CuisineNearShopAdapter(List<StoreCategoryAllVo> data) {
        super(R.layout.item_cuisine_near_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCategoryAllVo item) {
        TextView tv = helper.getView(R.id.tv);
        ImageView iv_sel = helper.getView(R.id.iv_sel);
        ImageView iv_nor = helper.getView(R.id.iv_nor);

        // The unselected icon shows only for a null item that is not selected. Any real category,
        // or the selected row, shows iv_sel instead.
        if(selPosition != helper.getLayoutPosition() && item==null){
            iv_sel.setVisibility(View.GONE);
            iv_nor.setVisibility(View.VISIBLE);
        }else {
            iv_sel.setVisibility(View.VISIBLE);
            iv_nor.setVisibility(View.GONE);
        }

        TextUtils.setTextBlod(tv,selPosition==helper.getLayoutPosition());
        tv.setTextColor(selPosition==helper.getLayoutPosition()?0xff37BAA0:0xff474747);
        tv.setText(item == null?"全部":item.getCategoryName());

        // Real categories load their image URL into iv_sel, while the null item uses the built-in
        // all-types icon.
        if(item!=null){
            GlideUtils.setImage(iv_sel,item.getCategoryUrl());
        }else {
            iv_sel.setImageResource(R.mipmap.ic_all_type);
        }
    }
}
