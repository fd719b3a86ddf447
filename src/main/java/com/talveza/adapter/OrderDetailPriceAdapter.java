/*
 * Shows order-detail fee rows, each a name and a price string. The price is shown with a yuan sign
 * in front.
 */
package com.talveza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

/**
 * 订单详情的费用行：名称 + 金额
 */
public class OrderDetailPriceAdapter extends BaseQuickAdapter<OrderDetailPriceAdapter.PriceAdapterBean, BaseViewHolder> {

    public OrderDetailPriceAdapter(List<PriceAdapterBean> data) {
        super(R.layout.item_order_detail_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceAdapterBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The price is already a formatted string and is only prefixed, so "12.50" shows as
        // "￥12.50". No rounding or formatting happens here.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
    }

    /**
     * A plain holder with no setters; both values are fixed once built.
     */
    public static class PriceAdapterBean {
        String name;
        String price;

        public PriceAdapterBean(String name, String price) {
            this.name = name;
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
