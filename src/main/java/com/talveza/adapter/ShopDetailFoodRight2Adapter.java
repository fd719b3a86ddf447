/*
 * Binds one dish row of a category's menu list: picture, name, combo contents, monthly sales,
 * price, and the add, remove and choose-spec controls. convert first decides whether the dish
 * needs a spec picker, then sets which controls are visible from the chosen count. It wires each
 * control to one OnFoodListener callback, so the screen that owns the cart applies the change. The
 * owning ShopDetailFoodRight1Adapter passes in couldAdd, the listeners and its row background
 * before attaching this adapter. Each bind reads item.getDishes() without a null check, so every
 * DishDTO must carry one.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dialog.ToastUtil;
import com.talveza.dto.DishDTO;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.PriceUtils;
import com.talveza.utils.StringUtils;
import com.talveza.utils.TextUtils;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ShopDetailFoodRight2Adapter extends BaseQuickAdapter<DishDTO, BaseViewHolder> {
    ShopDetailFoodRight1Adapter.OnAddListener onAddListener;

    public void setOnFoodListener(OnFoodListener onFoodListener) {
        this.onFoodListener = onFoodListener;
    }

    OnFoodListener onFoodListener;

    public ShopDetailFoodRight2Adapter(List<DishDTO> data) {
        super(R.layout.item_shop_detail_food_right2, data);
    }

    boolean couldAdd = false;

    public void setCouldAdd(boolean couldAdd) {
        this.couldAdd = couldAdd;
    }

    private RelativeLayout rl_bg1;

    public void setRl_bg1(RelativeLayout rl_bg1) {
        this.rl_bg1 = rl_bg1;
    }


    public void setOnAddListener(ShopDetailFoodRight1Adapter.OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishDTO item) {
        // When adding is not allowed, the whole add/remove block is hidden.
        holder.setVisible(R.id.ll_add, couldAdd);
        ImageView iv_add_sel = holder.getView(R.id.iv_add_sel);
        TextView tv_spec = holder.getView(R.id.tv_spec);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_old_price = (TextView) holder.getView(R.id.tv_old_price);
        ImageView iv_del = holder.getView(R.id.iv_del);
        ImageView iv_del_nor = holder.getView(R.id.iv_del_nor);
        ImageView iv_add_sel_tap = holder.getView(R.id.iv_add_sel);
        ImageView iv_add_nor = holder.getView(R.id.iv_add_nor);
        iv_add_sel.setOnClickListener(v -> {
            onAddListener.onAdd(holder, rl_bg1);
        });
        // A dish needs the spec picker when any attribute group offers more than one choice or
        // when it has more than one specification. For example, attribute groups [hot] and [small,
        // large] give true, and so do two specifications whose attributes each have a single
        // choice.
        boolean isMultiSpec = false;
        //属性大于1
        if (item.getAttributes() != null) {
            for (int i = 0; i < item.getAttributes().size(); i++) {
                if (item.getAttributes().get(i).getAttributes() != null
                        && item.getAttributes().get(i).getAttributes().size() > 1) {
                    isMultiSpec = true;
                    break;
                }
            }
        }
        //规格大于1
        if (item.getSpecification() != null && item.getSpecification().size() > 1) {
            isMultiSpec = true;
        }
        // With something already chosen, the count and the add icon always show, and the remove
        // icon shows its active or inactive form according to isCouldDel. With nothing chosen, a
        // multi-spec dish shows the spec text in place of the add icon, and a single-spec dish
        // shows only the add icon.
        if (item.getSelCount() > 0) {
            tv_spec.setVisibility(View.GONE);
            iv_add_sel_tap.setVisibility(View.VISIBLE);
            iv_add_nor.setVisibility(View.GONE);
            tv_count.setVisibility(View.VISIBLE);
            if (item.isCouldDel()) {
                iv_del.setVisibility(View.VISIBLE);
                iv_del_nor.setVisibility(View.GONE);
            } else {
                iv_del.setVisibility(View.GONE);
                iv_del_nor.setVisibility(View.VISIBLE);
            }
        } else {
            iv_del_nor.setVisibility(View.GONE);
            tv_count.setVisibility(View.GONE);
            if (isMultiSpec) {
                iv_add_sel_tap.setVisibility(View.GONE);
                iv_del.setVisibility(View.GONE);
                tv_spec.setVisibility(View.VISIBLE);
                iv_add_nor.setVisibility(View.GONE);
            } else {
                tv_spec.setVisibility(View.GONE);
                iv_del.setVisibility(View.GONE);
                iv_add_sel_tap.setVisibility(View.VISIBLE);
                iv_add_nor.setVisibility(View.GONE);
            }
        }
        // The count text is set in every state, even while the view is hidden, so a recycled row
        // never shows an old count.
        tv_count.setText("" + item.getSelCount());
        //套餐
        if (!StringUtils.isEmpt(item.getDishes().getComboMealContent())) {
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture opens the dish detail only while adding is allowed.
                if (couldAdd) {
                    onFoodListener.OnTodetail(item);
                }

            }
        };
        iv_add_sel.setOnClickListener(onClickListener);
        holder.getView(R.id.iv).setOnClickListener(onClickListener);
        tv_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFoodListener.OnSelSpec(item);
            }
        });
        // A final copy is needed because the click listener below captures the flag, and
        // isMultiSpec is reassigned above.
        boolean finalIsMultiSpec = isMultiSpec;
        iv_add_sel_tap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-spec dishes are sent to the spec picker instead of OnAdd, so no multi-spec
                // dish is added without a chosen spec.
                if (finalIsMultiSpec) {
                    onFoodListener.OnSelSpec(item);
                } else {
                    onFoodListener.OnAdd(item);
                }

            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is passed on only while the chosen count is positive; at zero, a toast
                // tells the user the count cannot go lower.
                if (item.getSelCount() > 0) {
                    onFoodListener.OnDel(item);
                } else {
                    ToastUtil.showMessage(getContext(), "不能再减了哦~");
                }
            }
        });
        GlideUtils.setCornersImage(holder.getView(R.id.iv), item.getDishes().getImage(), BannerUtils.dp2px(5));
        holder.setText(R.id.tv_name, item.getDishes().getName());
        tv_content.setText(item.getDishes().getComboMealContent());
        holder.setText(R.id.tv_sale_count, "月售" + item.getDishes().getSales());
        // The price comes from the first specification only. PriceUtils.getActivePrice pairs its
        // activity price with its regular price, and the old-price line is hidden when that old
        // price is 0. If the dish has no specification, the price views keep whatever they already
        // show.
        if (item.getSpecification() != null && item.getSpecification().size() != 0) {
            PriceUtils.ActivePriceBean activePrice = PriceUtils.getActivePrice(item.getSpecification().get(0).getActivityPrice(), item.getSpecification().get(0).getPrice());
            tv_price.setText(DoubleUtils.toTwoDouble(activePrice.getNewPrice()));
            tv_old_price.setVisibility(activePrice.getOldPrice() == 0 ? View.GONE : View.VISIBLE);
            tv_old_price.setText("￥" + DoubleUtils.toTwoDouble(activePrice.getOldPrice()));
            TextUtils.setLineStyle(tv_old_price);
        }
    }

    public interface OnFoodListener {
        void OnAdd(DishDTO dishesDTO);

        void OnDel(DishDTO dishesDTO);

        void OnSelSpec(DishDTO dishesDTO);

        void OnTodetail(DishDTO dishesDTO);

    }
}
