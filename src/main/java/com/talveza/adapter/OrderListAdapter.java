/*
 * Renders the order list: each OrderListBean becomes an item_order_list row whose status label,
 * colors, background, map or content area and set of action buttons are chosen from the order
 * status and, for status 12, from the rider status. convert calls initState first and then fills
 * the shared fields: shop, dishes, time, price and address. initState attaches click handlers to
 * all nine action buttons, and each handler forwards to the single OnItemListener with the status
 * captured at bind time, so setOnItemListener has to be called before a button can be tapped.
 * LoadMoreModule adds paging support.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.activity.ShopDetailAty;
import com.talveza.bean.OrderListBean;
import com.talveza.constent.Constent;
import com.talveza.constent.ConstentMap;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.MapUtils;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Receives every action-button tap from every row. It is read only when a click happens, not
     * during binding.
     */
    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public OrderListAdapter(List<OrderListBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // Status views are set before the shared text fields, and nothing later in convert touches
        // the views that initState sets.
        initState(helper, item.getStatus(), item);

        // The map thumbnail is loaded for the fixed LatLng in this call, not for any location held
        // by the order.
        GlideUtils.setImage(((ImageView) helper.getView(R.id.iv_map)), ConstentMap.getOrderStaticMap(
                new LatLng(39.990464, 116.481485)));
        helper.setText(R.id.tv_order_number, "单号:" + item.getOrderId());
        helper.setText(R.id.tv_shop_name, item.getStoreName());
        GlideUtils.setCornersImage(((ImageView) helper.getView(R.id.iv)), item.getImage(), BannerUtils.dp2px(5), R.mipmap.ic_img_small_cor);
        String categoryName = "";
        int dishCount = 0;
        // Dish names are joined with "+" and their counts summed, so dishes A(2), B(1), C(3) give
        // "A+B+C" and "共6件". A null or empty list gives an empty text and "共0件".
        if (item.getDishesList() != null && item.getDishesList().size() != 0) {
            for (int i = 0; i < item.getDishesList().size(); i++) {
                if (i == 0) {
                    categoryName += item.getDishesList().get(i).getName();
                } else {
                    categoryName += "+" + item.getDishesList().get(i).getName();
                }
            }



        for (int i = 0; i < item.getDishesList().size(); i++) {
            dishCount += item.getDishesList().get(i).getCount();
        }
        helper.setText(R.id.tv_content, categoryName);
        helper.setText(R.id.tv_count, "共" + dishCount + "件");}else{
            helper.setText(R.id.tv_content, "");
            helper.setText(R.id.tv_count, "共0件");
        }
        // The 'T' between date and time becomes a space. If createTime is null, the previous text
        // in the recycled view is left in place.
        if (item.getCreateTime() != null)
            helper.setText(R.id.tv_place_order_time, item.getCreateTime().replace("T", " "));
        // getPrice() is dereferenced without a check, so every order must carry a price.
        helper.setText(R.id.tv_price_all, item.getPrice().toString());
        if (item.getAddressDTO() != null) {
            helper.setText(R.id.tv_recceiver_name, "姓名：" + item.getAddressDTO().getUsername());
            // The address and house number are joined directly, with no separator between them.
            helper.setText(R.id.tv_receiver_addr, "配送地址：" + item.getAddressDTO().getAddress() + item.getAddressDTO().getHouseNumber());
        }
        // A new listener is set on every bind, so a recycled row always opens the store of the
        // order it currently shows.
        helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailAty.newInstance(getContext(), item.getStoreId());
            }
        });
    }


    /**
     * Shows exactly the buttons in views whose id is listed in ids and hides the rest. With no
     * ids, the divider view_line and the whole ll_btns bar are also gone; for example, passing
     * tv_order_qxdd and tv_order_ljfk shows those two and hides the other seven.
     */
    private void setBtnsVisible(BaseViewHolder holder, List<TextView> views, Integer... ids) {
        List<Integer> idList = Arrays.asList(ids);
        holder.setGone(R.id.view_line, ids.length == 0);
        holder.setGone(R.id.ll_btns, ids.length == 0);
        for (int i = 0; i < views.size(); i++) {
            if (idList.contains(views.get(i).getId())) {
                views.get(i).setVisibility(View.VISIBLE);
            } else {
                views.get(i).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Maps the order status to the label text, the label color, the ll_status background, the
     * price colors, the visible buttons and whether ll_content or rl_map is shown. A status
     * matched by no branch, or status 12 with an unlisted rider status, changes none of these
     * views, so a recycled row keeps the previous order's state.
     */
    private void initState(BaseViewHolder holder, int status, OrderListBean item) {
        // All nine buttons must be in this list, because setBtnsVisible only shows or hides views
        // it is given and the loop at the end attaches handlers only to these views.
        List<TextView> listViews = new ArrayList<>();
        listViews.add(holder.getView(R.id.tv_order_qxdd));
        listViews.add(holder.getView(R.id.tv_order_zlyd));
        listViews.add(holder.getView(R.id.tv_order_zdqs));
        listViews.add(holder.getView(R.id.tv_order_lxsj));
        listViews.add(holder.getView(R.id.tv_order_ggdz));
        listViews.add(holder.getView(R.id.tv_order_gkzb));
        listViews.add(holder.getView(R.id.tv_order_pj));

        listViews.add(holder.getView(R.id.tv_order_ljfk));
        listViews.add(holder.getView(R.id.tv_order_tkxq));
        // Statuses 1 and 110 share the layout. Only status 1 offers cancel (qxdd) and pay (ljfk),
        // while 110 passes no ids and so hides the whole button bar.
        if (status == 1 || status == 110) {
            //待付款
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
            if (status == 1) {
                holder.setText(R.id.tv_status, "待付款");
                setBtnsVisible(holder, listViews, R.id.tv_order_qxdd, R.id.tv_order_ljfk);
            } else {
                holder.setText(R.id.tv_status, "支付异常");
                setBtnsVisible(holder, listViews);
            }
            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_yellow);

            holder.setTextColor(R.id.tv_price_all, 0xFFFD8040);
            holder.setTextColor(R.id.tv_price_symbol, 0xFFFD8040);
            if (item.getPriceTime() > 0) {
                holder.setGone(R.id.tv_work_status, true);
            } else {
                holder.setGone(R.id.tv_work_status, true);
            }
        } else if (status == 3 || status == 6) {
            holder.setText(R.id.tv_status, "退款中");
            holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);

            setBtnsVisible(holder, listViews, R.id.tv_order_zlyd,R.id.tv_order_tkxq);

            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_feccb3);
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setTextColor(R.id.tv_price_all, 0xFFFD8040);
            holder.setTextColor(R.id.tv_price_symbol, 0xFFFD8040);
            holder.setGone(R.id.tv_work_status, true);
        } else if (status == 4 || status == 7) {
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setText(R.id.tv_status, "退款成功");
            holder.setTextColor(R.id.tv_status, 0xFF37BAA0);
            setBtnsVisible(holder, listViews, R.id.tv_order_zlyd, R.id.tv_order_tkxq);
            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_feccb3);
            holder.setTextColor(R.id.tv_price_all, 0xFF1F1F1F);
            holder.setTextColor(R.id.tv_price_symbol, 0xFF1F1F1F);
            holder.setGone(R.id.tv_work_status, true);
        } else if (status == 5 || status == 8) {
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setText(R.id.tv_status, "退款失败");
            holder.setTextColor(R.id.tv_status, 0xFFFF6764);
            setBtnsVisible(holder, listViews, R.id.tv_order_zlyd, R.id.tv_order_tkxq);

            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_yellow);
            holder.setTextColor(R.id.tv_price_all, 0xFFFD8040);
            holder.setTextColor(R.id.tv_price_symbol, 0xFFFD8040);

            holder.setGone(R.id.tv_work_status, true);
        } else if (status == 9) {
            //商家待接单：取消订单、联系商家、更改地址
            holder.setText(R.id.tv_status, "商家待接单");
            // Status 9 is the only state offering the address-change button (ggdz), next to cancel
            // and contact store.
            holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
            setBtnsVisible(holder, listViews, R.id.tv_order_qxdd, R.id.tv_order_lxsj, R.id.tv_order_ggdz);
            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_green);
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setTextColor(R.id.tv_price_all, 0xFFFD8040);
            holder.setTextColor(R.id.tv_price_symbol, 0xFFFD8040);
            holder.setGone(R.id.tv_work_status, true);
        } else if (status == 10) {
            //商家已接单：联系商家
            holder.setText(R.id.tv_status, "商家已接单");
            holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
            setBtnsVisible(holder, listViews, R.id.tv_order_lxsj);
            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_green);
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setTextColor(R.id.tv_price_all, 0xFFFD8040);
            holder.setTextColor(R.id.tv_price_symbol, 0xFFFD8040);
            holder.setGone(R.id.tv_work_status, true);
        } else if (status == 11) {
            //商家制作中：联系商家、观看直播
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setText(R.id.tv_status, "商家制作中");
            holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
            setBtnsVisible(holder, listViews, R.id.tv_order_lxsj, R.id.tv_order_gkzb);
            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_green);
            holder.setTextColor(R.id.tv_price_all, 0xFFFD8040);
            holder.setTextColor(R.id.tv_price_symbol, 0xFFFD8040);
            holder.setVisible(R.id.tv_work_status, true);
            holder.setText(R.id.tv_work_status, "直播中...");
        } else if (status == 12) {
            //商家制作完成，按骑手状态显示
            switch (item.getRiderStatus()) {
                // Rider statuses 3 and 100 show the distance from the rider's coordinates to the
                // position held by Constent, formatted by MapUtils.getDistanceStr. Without a rider
                // address the distance view is hidden.
                case 3:
                case 100: {
                    holder.setVisible(R.id.ll_content, true);
                    holder.setGone(R.id.rl_map, true);
                    holder.setText(R.id.tv_status, "骑手配送中");
                    holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
                    setBtnsVisible(holder, listViews, R.id.tv_order_zlyd, R.id.tv_order_zdqs, R.id.tv_order_lxsj);
                    holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_green);
                    holder.setTextColor(R.id.tv_price_all, 0xFF1F1F1F);
                    holder.setTextColor(R.id.tv_price_symbol, 0xFF1F1F1F);
                    holder.setGone(R.id.tv_work_status, true);

                    holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
                    holder.setText(R.id.tv_rider_status, "骑手配送中");
                    if (item.getRiderAddress() != null) {
                        holder.setText(R.id.tv_rider_distance, "距离您 " +
                                MapUtils.getDistanceStr(item.getRiderAddress().getLat(), item.getRiderAddress().getLng(),
                                        Constent.getLat(), Constent.getLng())
                        );
                        holder.setVisible(R.id.tv_rider_distance, true);
                    } else {
                        holder.setGone(R.id.tv_rider_distance, true);
                    }
                    break;
                }
                // Rider status 2 is the only case that hides ll_content and shows rl_map, the area
                // holding the map image loaded in convert. A pickup time of 15 reads "预计15分钟取货".
                case 2: {
                    //骑手已接单
                    holder.setGone(R.id.ll_content, true);
                    holder.setVisible(R.id.rl_map, true);
                    holder.setText(R.id.tv_status, "骑手已接单");
                    holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
                    setBtnsVisible(holder, listViews, R.id.tv_order_zlyd, R.id.tv_order_zdqs, R.id.tv_order_lxsj);
                    holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_green);
                    holder.setTextColor(R.id.tv_price_all, 0xFF1F1F1F);
                    holder.setTextColor(R.id.tv_price_symbol, 0xFF1F1F1F);
                    holder.setGone(R.id.tv_work_status, true);
                    holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
                    holder.setText(R.id.tv_rider_status, "等待骑手取货");
                    holder.setVisible(R.id.tv_rider_distance, true);
                    holder.setText(R.id.tv_rider_distance, "预计" + item.getPickupTime() + "分钟取货");
                    break;
                }

                // Rider status 4 offers reorder and comment (pj); the comment button appears in no
                // other state.
                case 4:
                    holder.setVisible(R.id.ll_content, true);
                    holder.setGone(R.id.rl_map, true);
                    holder.setText(R.id.tv_status, "已送达");
                    holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
                    setBtnsVisible(holder, listViews, R.id.tv_order_zlyd, R.id.tv_order_pj);
                    holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_grey);
                    holder.setTextColor(R.id.tv_price_all, 0xFF1F1F1F);
                    holder.setTextColor(R.id.tv_price_symbol, 0xFF1F1F1F);
                    holder.setGone(R.id.tv_work_status, true);
                    break;
                // Rider statuses 0, 1 and 5 share the prepared-by-store label with reorder and
                // contact store.
                case 0:
                case 1:
                case 5: {
                    //商家制作完成：再来一单、联系商家
                    holder.setVisible(R.id.ll_content, true);
                    holder.setGone(R.id.rl_map, true);
                    holder.setText(R.id.tv_status, "商家制作完成");
                    holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
                    setBtnsVisible(holder, listViews, R.id.tv_order_zlyd, R.id.tv_order_lxsj);
                    holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_green);
                    holder.setTextColor(R.id.tv_price_all, 0xFFFD8040);
                    holder.setTextColor(R.id.tv_price_symbol, 0xFFFD8040);
                    holder.setGone(R.id.tv_work_status, true);
                    break;
                }
                default:
                    break;
            }
        } else if (status == 2) {
            //已取消：再来一单
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setText(R.id.tv_status, "已取消");
            holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
            setBtnsVisible(holder, listViews, R.id.tv_order_zlyd);
            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_grey);
            holder.setTextColor(R.id.tv_price_all, 0xFF1F1F1F);
            holder.setTextColor(R.id.tv_price_symbol, 0xFF1F1F1F);
            holder.setGone(R.id.tv_work_status, true);
        } else if (status == 13) {
            //完成：联系商家、再来一单
            holder.setVisible(R.id.ll_content, true);
            holder.setGone(R.id.rl_map, true);
            holder.setText(R.id.tv_status, "已完成");
            holder.setTextColor(R.id.tv_status, 0xFF1F1F1F);
            setBtnsVisible(holder, listViews, R.id.tv_order_lxsj, R.id.tv_order_zlyd);
            holder.setBackgroundResource(R.id.ll_status, R.drawable.s_c_order_alpha_grey);
            holder.setTextColor(R.id.tv_price_all, 0xFF1F1F1F);
            holder.setTextColor(R.id.tv_price_symbol, 0xFF1F1F1F);
            holder.setGone(R.id.tv_work_status, true);

        }

        // Handlers go on all nine buttons, hidden ones included, and dispatch by view id. The
        // status and item captured here are the ones from this bind, so a recycled row reports its
        // current order.
        for (int i = 0; i < listViews.size(); i++) {
            listViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {

                        case R.id.tv_order_qxdd:
                            onItemListener.onCancelOrder(status, item.getOrderId());
                            break;
                        case R.id.tv_order_zlyd:
                            onItemListener.onOneMoreOrder(status, item.getOrderId(),item.getStoreId());
                            break;
                        case R.id.tv_order_zdqs:
                            onItemListener.onCallRider(item);
                            break;
                        case R.id.tv_order_lxsj:
                            onItemListener.onCallBusiness(item);
                            break;
                        case R.id.tv_order_ggdz:
                            // The change-address callback receives the store address coordinates,
                            // so getStoreAddress() must be non-null when ggdz is tapped.
                            onItemListener.onChangeAddr(status, new LatLng(
                                    item.getStoreAddress().getLat(), item.getStoreAddress().getLng()), item.getOrderId());
                            break;
                        case R.id.tv_order_gkzb:
                            onItemListener.onWatchLive(item);
                            break;
                        case R.id.tv_order_pj:
                            onItemListener.onComment(status, item.getOrderId());
                            break;

                        case R.id.tv_order_ljfk:
                            // The price is passed as the same string shown in tv_price_all.
                            onItemListener.onPayment(status, item.getOrderId(), item.getPrice().toString());
                            break;

                        case R.id.tv_order_tkxq:
                            onItemListener.onRefundDetail(status, item.getOrderId());
                            break;

                    }
                }
            });
        }
    }


    /**
     * Row actions handed to the host. Where present, code is the order status value from the bind,
     * and orderId is the order's id string.
     */
    public interface OnItemListener {
        void onCancelOrder(int code, String orderId);

        void onOneMoreOrder(int code, String orderId, String shopId);

        void onCallRider(OrderListBean orderListBean);

        void onCallBusiness(OrderListBean orderListBean);

        void onChangeAddr(int code, LatLng latlng, String orderId);

        void onWatchLive(OrderListBean orderListBean);

        void onComment(int code, String orderId);

        void onPayment(int code, String orderId, String price);

        void onRefundDetail(int code, String orderId);
    }
}
