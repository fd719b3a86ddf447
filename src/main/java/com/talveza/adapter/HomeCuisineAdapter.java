/*
 * Binds each StoreCategoryGridVo to one item_home_cuisine cell. The category name goes into the
 * text view, and the category image URL is handed to GlideUtils to load into the ImageView. The
 * adapter keeps no state of its own.
 */
package com.talveza.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.StoreCategoryGridVo;
import com.talveza.utils.GlideUtils;

import java.util.List;

public class HomeCuisineAdapter extends BaseQuickAdapter<StoreCategoryGridVo, BaseViewHolder>{

    public HomeCuisineAdapter(List<StoreCategoryGridVo> data) {
        super(R.layout.item_home_cuisine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCategoryGridVo item) {
        helper.setText(R.id.tv, item.getCategoryName());
        GlideUtils.setImage(((ImageView)helper.getView(R.id.iv)), item.getCategoryUrl());
    }
}
