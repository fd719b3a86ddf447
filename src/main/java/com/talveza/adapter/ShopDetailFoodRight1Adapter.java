/*
 * Renders the right-hand menu as one row per category, each holding its own non-scrolling nested
 * list of that category's dishes drawn by ShopDetailFoodRight2Adapter. The listeners and the
 * couldAdd flag set here are handed to each nested adapter when its row is bound. They must
 * therefore be set before binding to reach the dishes. Adding is off by default here.
 */
package com.talveza.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.DishDTO;
import com.talveza.dto.DishesDTO;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailFoodRight1Adapter extends BaseQuickAdapter<DishesDTO, BaseViewHolder> {
    public ShopDetailFoodRight1Adapter(List<DishesDTO> data) {
        super(R.layout.item_shop_detail_food_right1, data);
    }

    ShopDetailFoodRight2Adapter.OnFoodListener onFoodListener;

    public void setOnFoodListener(ShopDetailFoodRight2Adapter.OnFoodListener onFoodListener) {
        this.onFoodListener = onFoodListener;
    }

    boolean couldAdd = false;

    public void setCouldAdd(boolean couldAdd) {
        this.couldAdd = couldAdd;
    }

    OnAddListener onAddListener;

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DishesDTO item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        // Vertical scrolling is disabled so the nested list lays out all its dishes at full height
        // and only the outer list scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (item != null && item.getDishList() != null) {
            // The dishes are copied into a new list, so changes to the nested adapter's list leave
            // the category's list as it was. The DishDTO objects themselves are still shared.
            List<DishDTO> data = new ArrayList<>();
            data.addAll(item.getDishList());

            ShopDetailFoodRight2Adapter shopDetailFoodRight2Adapter = new ShopDetailFoodRight2Adapter(data);
            shopDetailFoodRight2Adapter.setOnAddListener(onAddListener);
            shopDetailFoodRight2Adapter.setCouldAdd(couldAdd);
            shopDetailFoodRight2Adapter.setOnFoodListener(onFoodListener);
            // The nested adapter is given this row's rl_bg1 view, which ties it to the row it is
            // shown in.
            shopDetailFoodRight2Adapter.setRl_bg1(baseViewHolder.getView(R.id.rl_bg1));
            recyclerView.setAdapter(shopDetailFoodRight2Adapter);
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            // A category with no dish list still gets a fresh empty adapter, so a recycled row
            // does not keep the dishes of the category it showed before.
            ShopDetailFoodRight2Adapter shopDetailFoodRight2Adapter = new ShopDetailFoodRight2Adapter(new ArrayList<>());
            recyclerView.setAdapter(shopDetailFoodRight2Adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
        // As in the left column, the footer shows only under the last category.
        baseViewHolder.setGone(R.id.rl_right_foot, !(baseViewHolder.getLayoutPosition() == getData().size() - 1));

    }

    public interface OnAddListener {

        void onAdd(BaseViewHolder holder, RelativeLayout rl_bg);
    }

}
