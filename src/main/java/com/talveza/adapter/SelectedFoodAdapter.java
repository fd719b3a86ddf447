/*
 * Binds the cart's selected dishes: image and name, a current and original price pair, the
 * quantity, and a spec line. Delete and add taps hand the row's item to the OnItemListener, which
 * must be set before the user can tap because the handlers call it directly. The adapter never
 * changes counts itself.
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
import com.talveza.utils.PriceUtils;
import com.talveza.utils.TextUtils;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class SelectedFoodAdapter extends BaseQuickAdapter<DishShopCarDTO, BaseViewHolder> {

    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public SelectedFoodAdapter(List<DishShopCarDTO> data) {
        super(R.layout.item_selected_food, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DishShopCarDTO item) {
        TextView tvSpecification = holder.getView(R.id.tv_specification);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        TextView tvPrice = holder.getView(R.id.tv_price);

        holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onDel(item);
            }
        });

        holder.getView(R.id.iv_add_sel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onAdd(item);
            }
        });

        if (item.getDishes() != null) {
            GlideUtils.setCornersImage((ImageView) holder.getView(R.id.iv), item.getDishes().getImage(), BannerUtils.dp2px(5));
            holder.setText(R.id.tv_name, item.getDishes().getName());
        }

        // The price is shown only when a specification exists, although the prices themselves come
        // from the item's dish price fields. Otherwise both are cleared, since a recycled row keeps
        // the previous item's prices.
        if (item.getSpecification() != null) {
            // PriceUtils.getCurPrice turns the current and original dish prices into a new price
            // and an old price. An old price of exactly 0.0 hides the old-price text; otherwise it
            // is shown with a ￥ prefix and styled by TextUtils.setLineStyle.
            PriceUtils.ActivePriceBean bean = PriceUtils.getCurPrice(item.getDishesCurrentPrice(), item.getDishesOriginalPrice());
            tvPrice.setText(DoubleUtils.toTwoDouble(bean.getNewPrice()));
            tvOldPrice.setVisibility(bean.getOldPrice() == 0.0 ? View.GONE : View.VISIBLE);
            tvOldPrice.setText("￥" + DoubleUtils.toTwoDouble(bean.getOldPrice()));
            TextUtils.setLineStyle(tvOldPrice);
        } else {
            tvPrice.setText("");
            tvOldPrice.setVisibility(View.GONE);
        }

        // The count is turned into a String first, because setText with a bare int would be read
        // as a string resource id.
        holder.setText(R.id.tv_count, item.getCount() + "");

        // Builds a line such as "大份 微辣" from the spec name plus the first option of each attribute
        // group; with no specification the line starts with a space. getAttributes must be
        // non-null and every group needs at least one option, since index 0 is read directly.
        String specification = item.getSpecification() != null ? item.getSpecification().getName() : "";
        for (int i = 0; i < item.getAttributes().size(); i++) {
            specification += " " + item.getAttributes().get(i).getAttributes().get(0).getName();
        }
        tvSpecification.setText(specification);
    }


    public interface OnItemListener {
        void onDel(DishShopCarDTO item);

        void onAdd(DishShopCarDTO item);
    }
}
