/*
 * Fills one item_order_detail_menu row per DishShopCarDTO cart line, with the dish image and name,
 * the quantity, the specification price and a one-line summary of the chosen specification and
 * attributes. Every value is read from the DTO during convert, and the adapter keeps no state of
 * its own.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.StringUtils;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class OderDetailMenuAdapter extends BaseQuickAdapter<DishShopCarDTO, BaseViewHolder> {
    public OderDetailMenuAdapter(List<DishShopCarDTO> data ) {
        super(R.layout.item_order_detail_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishShopCarDTO item) {
        TextView tvSpecification = helper.getView(R.id.tv_specification);
        if (item.getDishes() != null) {
            // The corner size is 5 dp converted to pixels by BannerUtils.dp2px, and
            // ic_img_small_cor is passed along with the dish's image.
            GlideUtils.setCornersImage(((ImageView) helper.getView(R.id.iv)), item.getDishes().getImage(), BannerUtils.dp2px(5), R.mipmap.ic_img_small_cor);
            helper.setText(R.id.tv_name, item.getDishes().getName());

        }

        // Quantity is shown with an "x" prefix, so a count of 3 reads "x3".
        helper.setText(R.id.tv_count, "x" + item.getCount());

        if (item.getSpecification() != null) {
            helper.setText(R.id.tv_price, "￥" + DoubleUtils.toTwoDouble(item.getSpecification().getPrice()));

        } else {
            // The price is cleared rather than left alone, so a recycled row does not keep the
            // previous line's price when this line has no specification.
            helper.setText(R.id.tv_price, "");
        }
        String specification = item.getSpecification() != null ? item.getSpecification().getName() : "";

        // The label appends the first option name of each attribute group, skipping groups with no
        // options; spec "Large" with groups [Spicy, Mild] and [] gives "Large Spicy".
        // getAttributes() is iterated without a check, so it must not be null.
        for (int i = 0; i < item.getAttributes().size(); i++) {
            if (item.getAttributes().get(i).getAttributes().size() > 0) {
                specification += " " + item.getAttributes().get(i).getAttributes().get(0).getName();
            }

        }
        // The summary view is hidden when StringUtils.isEmpt reports the built label empty, and is
        // shown again otherwise so that recycled rows recover.
        if (StringUtils.isEmpt(specification)) {
            tvSpecification.setVisibility(View.GONE);
        } else {
            tvSpecification.setVisibility(View.VISIBLE);
            tvSpecification.setText(specification);
        }


    }
}
