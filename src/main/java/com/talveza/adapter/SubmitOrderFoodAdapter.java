/*
 * Binds a submit-order list where each row is one cart entry, a DishShopCarDTO. Each row shows the
 * dish image and name, a price pair, the quantity, an optional selection icon and a specification
 * line. A tap on a row reports the row's position to the OnItemClickListener. The couldSel flag is
 * shared by all rows and decides whether the selection icon appears.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.AttributesDTO;
import com.talveza.dto.AttributesPO;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.PriceUtils;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class SubmitOrderFoodAdapter extends BaseQuickAdapter<DishShopCarDTO, BaseViewHolder> {
    /**
     * Receives row taps. It may stay null, in which case taps are ignored.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Starts false, so selection icons stay hidden until setCouldSel(true) is called.
     */
    boolean couldSel = false;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This does not refresh the list, so rows that are already bound keep their old icon state
     * until they are bound again or the caller notifies the adapter.
     */
    public void setCouldSel(boolean couldSel) {
        this.couldSel = couldSel;
    }

    public SubmitOrderFoodAdapter(List<DishShopCarDTO> data) {
        super(R.layout.item_submit_order_food, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DishShopCarDTO baseBean) {
        ImageView ivSel = baseViewHolder.getView(R.id.iv_sel);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvCount = baseViewHolder.getView(R.id.tv_count);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        TextView tvOldPrice = baseViewHolder.getView(R.id.tv_old_price);
        TextView tvSpecification = baseViewHolder.getView(R.id.tv_specification);
        // Image and name are only written when the dish is present. Otherwise the recycled view
        // keeps whatever it showed before.
        if (baseBean.getDishes() != null) {
            GlideUtils.setCornersImage((ImageView) baseViewHolder.getView(R.id.iv), baseBean.getDishes().getImage(), BannerUtils.dp2px(5f));
            tvName.setText(baseBean.getDishes().getName());
        }
        // Prices are shown only for entries that have a specification. The current and original
        // dish prices go through PriceUtils.getCurPrice, and the returned bean supplies the
        // displayed new and old prices.
        if (baseBean.getSpecification() != null) {
            PriceUtils.ActivePriceBean activePriceBean = PriceUtils.getCurPrice(baseBean.getDishesCurrentPrice(), baseBean.getDishesOriginalPrice());
            tvPrice.setText(DoubleUtils.toTwoDouble(activePriceBean.getNewPrice()));
            // An old price of 0 means there is nothing to compare against, so that view is hidden.
            // Its text is still filled either way.
            tvOldPrice.setVisibility(activePriceBean.getOldPrice() == 0 ? View.GONE : View.VISIBLE);
            tvOldPrice.setText("￥" + DoubleUtils.toTwoDouble(activePriceBean.getOldPrice()));
            TextUtils.setLineStyle(tvOldPrice);
        } else {
            tvPrice.setText("");
            tvOldPrice.setVisibility(View.GONE);
        }
        tvCount.setText("x" + baseBean.getCount());

        // When selection is enabled, isSel picks between the selected and normal icons. When it is
        // disabled, the icon is removed from the layout entirely.
        if (couldSel) {
            ivSel.setVisibility(View.VISIBLE);
            if (!baseBean.isSel()) {
                ivSel.setImageResource(R.mipmap.ic_sel_nor);
            } else {
                ivSel.setImageResource(R.mipmap.ic_sel_sel);
            }
        } else {
            ivSel.setVisibility(View.GONE);
        }
        // The click listener is set again on every bind. It reads getLayoutPosition at click time,
        // so it reports the row's current place rather than the place it had when it was bound.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItem(baseViewHolder.getLayoutPosition());
            }
        });
        // The text is the specification name followed by the first choice name of each attribute
        // group, each prefixed with a space. For example, spec "Large" with groups whose first
        // choices are "Spicy" and "Hot" gives "Large Spicy Hot". With no spec, the same groups
        // give " Spicy Hot".
        String strProp = baseBean.getSpecification() != null ? baseBean.getSpecification().getName() : "";
        for (int i = 0; i < baseBean.getAttributes().size(); i++) {
            strProp+=" "+baseBean.getAttributes().get(i).getAttributes().get(0).getName();
        }
        // If StringUtils.isEmpt reports the built text as empty, the specification view is hidden.
        if (StringUtils.isEmpt(strProp)){
            tvSpecification.setVisibility(View.GONE);
        }else {
            tvSpecification.setVisibility(View.VISIBLE);
            tvSpecification.setText(strProp);
        }

    }


    public interface OnItemClickListener {
        void onItem(int position);
    }
}
