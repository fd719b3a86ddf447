/*
 * Shows the shopping cart grouped by store, one row per ShopCarBean with a nested list of that
 * store's dishes. Each bind recomputes the selected subtotal, the packing fee and the grand total
 * from the dishes' sel flags. It also decides whether checkout is enabled from the selection, the
 * store's minimum order and the distance between Constent.getLatLng() and the store. Toggling one
 * dish or the whole store flips those flags on the bean's own dish list and rebinds both lists, so
 * the next convert recomputes every total. Checkout and delete are passed out through
 * OnItemListener with the row's layout position.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.activity.ShopDetailAty;
import com.talveza.bean.ShopCarBean;
import com.talveza.constent.Constent;
import com.talveza.utils.DoubleUtils;

import java.util.List;

public class ShoppingCartOrderAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
    public ShoppingCartOrderAdapter(List<ShopCarBean> data) {
        super(R.layout.item_shopping_cart_order, data);
    }

    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCarBean item) {
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recycler);
        ImageView iv_sel = (ImageView) baseViewHolder.getView(R.id.iv_sel);
        ImageView iv_del = (ImageView) baseViewHolder.getView(R.id.iv_del);
        TextView tv_shop_name = (TextView) baseViewHolder.getView(R.id.tv_shop_name);
        TextView tv_packing_price = (TextView) baseViewHolder.getView(R.id.tv_packing_price);
        TextView tv_send_price = (TextView) baseViewHolder.getView(R.id.tv_send_price);
        TextView tv_price = (TextView) baseViewHolder.getView(R.id.tv_price);
        Button btn_commit = (Button) baseViewHolder.getView(R.id.btn_commit);
        tv_shop_name.setText(item.getStoreName());
        tv_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the store name opens that store's detail screen by its store id.
                ShopDetailAty.newInstance(getContext(), item.getStoreId());
            }
        });
        tv_send_price.setText("￥" + DoubleUtils.toTwoDouble(item.getDeliveryPrice()));
        // allSel stays true only if every dish is selected, which includes a store with an empty
        // dish list.
        boolean allSel = true;
        double price = 0.0;
        double packing_price = 0.0;
        int selCount = 0;
        for (int i = 0; i < item.getDishList().size(); i++) {
            if (item.getDishList().get(i).isSel()) {
                // Only selected dishes count: each adds its current price as returned, plus its
                // packing fee times its count. For example, two selected dishes at 12.0 and 8.0
                // with fees 1.0 x 2 and 0.5 x 1 give a price of 20.0 and packing of 2.5.
                price += item.getDishList().get(i).getDishesCurrentPrice();
                packing_price += (item.getDishList().get(i).getSpecification().getBalePrice() * item.getDishList().get(i).getCount());
                selCount++;
            } else {
                allSel = false;
            }
        }
        if (allSel) {
            iv_sel.setImageResource(R.mipmap.ic_sel_sel);
        } else {
            iv_sel.setImageResource(R.mipmap.ic_sel_nor);
        }
        double priceAll = price + packing_price;
        // The shown total adds the delivery price to the subtotal and packing, so the example
        // above with a delivery price of 3.0 gives 25.5 before formatting.
        tv_price.setText(DoubleUtils.toTwoDouble(priceAll + item.getDeliveryPrice()));
        tv_packing_price.setText("￥" + DoubleUtils.toTwoDouble(packing_price));
        // a rebound holder must not keep the settlement click from an earlier state
        btn_commit.setOnClickListener(null);
        // With nothing selected, the button stays grey and has no click listener.
        if (selCount <= 0) {

            btn_commit.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
            btn_commit.setText("去结算");
        } else if (DoubleUtils.bdCompareTo(DoubleUtils.toTwoDouble(item.getTotalPrice()), DoubleUtils.toTwoDouble(item.getMinConsumption())) >= 0) {
            float distance = AMapUtils.calculateLineDistance(Constent.getLatLng(), new LatLng(item.getLat(), item.getLng()));

            // Checkout is wired only when calculateLineDistance gives less than 3000. A store
            // farther away gets the grey out-of-range label and no click.
            if (distance < 3000) {
                btn_commit.setBackgroundResource(R.drawable.s_c_ffb71c_5);
                btn_commit.setText("去结算");
                btn_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onSettlement(baseViewHolder.getLayoutPosition());
                    }
                });
            } else {
                btn_commit.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
                btn_commit.setText("商家不在配送范围内");
            }
        } else {
            btn_commit.setBackgroundResource(R.drawable.s_c_c7c7c7_5);
            // Below the minimum, the label shows the shortfall; for example, a minimum of 20.0 and
            // a total of 15.5 put 4.5, formatted by toTwoDouble, into the label. When priceAll is
            // not positive, the plain label is shown instead.
            if (priceAll <= 0) {
                btn_commit.setText("去结算");
            } else {
                btn_commit.setText("还差￥" + DoubleUtils.toTwoDouble(item.getMinConsumption() - item.getTotalPrice()) + "起送");
            }

        }
        // The nested adapter gets the bean's own dish list, so the sel flags it toggles are the
        // same ones the totals above read. Its scrolling is disabled so the outer list does all
        // the scrolling.
        SubmitOrderFoodAdapter submitOrderFoodAdapter = new SubmitOrderFoodAdapter(item.getDishList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(submitOrderFoodAdapter);
        submitOrderFoodAdapter.setCouldSel(true);
        submitOrderFoodAdapter.setOnItemClickListener(new SubmitOrderFoodAdapter.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // After one dish is flipped, the outer notifyDataSetChanged rebinds this store row
                // so its totals, button and select-all icon follow the change.
                item.getDishList().get(position).setSel(!item.getDishList().get(position).isSel());
                submitOrderFoodAdapter.setData(position, item.getDishList().get(position));
                submitOrderFoodAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
        // Select-all acts on the state seen at bind time: if all dishes were selected, it clears
        // every one; otherwise it selects every one. So with 2 of 3 selected, a tap selects all 3.
        boolean finalAllSel = allSel;
        iv_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < item.getDishList().size(); i++) {
                    item.getDishList().get(i).setSel(!finalAllSel);
                }
                submitOrderFoodAdapter.setNewData(item.getDishList());
                submitOrderFoodAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemListener is called without a null check, so it must be set before a row's
                // delete or checkout can be tapped.
                onItemListener.onDel(baseViewHolder.getLayoutPosition());
            }
        });
    }

    public interface OnItemListener {
        void onSettlement(int position);

        void onDel(int position);
    }
}
