/*
 * Binds each StoreListDto to a shop card. The card shows rating and monthly sales from
 * getStoreStarSales, a status badge chosen from the store's business status, details from
 * getStore, and up to three advertising tags. Distance runs from the store's coordinates to the
 * location held in Constent. FootPrintAdapter reuses this adapter for each group's stores.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.constent.Constent;
import com.talveza.dto.StoreListDto;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.MapUtils;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeShopAdapter extends BaseQuickAdapter<StoreListDto, BaseViewHolder> implements LoadMoreModule {

    public HomeShopAdapter(List<StoreListDto> datas) {
        super(R.layout.item_home_shop, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListDto item) {
        List<TextView> tabViess = new ArrayList<>();
        tabViess.add((TextView) helper.getView(R.id.tv_tab1));
        tabViess.add((TextView) helper.getView(R.id.tv_tab2));
        tabViess.add((TextView) helper.getView(R.id.tv_tab3));
        LinearLayout ll_rank = helper.getView(R.id.ll_rank);// 排名
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_no_rank = helper.getView(R.id.tv_no_rank);
        // Missing sales data is treated like an unrated store: the rating block is hidden and the
        // no-rating view shown.
        if (item.getStoreStarSales() != null) {
            // A star value of exactly 0 counts as unrated. Any other value is shown through its
            // toString.
            if (item.getStoreStarSales().getStar().doubleValue() == 0) {
                ll_rank.setVisibility(View.GONE);
                tv_no_rank.setVisibility(View.VISIBLE);
            } else {
                ll_rank.setVisibility(View.VISIBLE);
                tv_no_rank.setVisibility(View.GONE);
                helper.setText(R.id.tv_rank, item.getStoreStarSales().getStar().toString());
            }
            // The sales count is shown with the 月售 prefix whether or not the rating block is
            // visible.
            helper.setText(R.id.tv_num, "月售" + item.getStoreStarSales().getMonthSales());
        } else {
            ll_rank.setVisibility(View.GONE);
            tv_no_rank.setVisibility(View.VISIBLE);
        }

        // Status 1 shows 休息中, 3 shows 直播中 and 0 shows 待营业, each with its own background. Any other
        // value, or a missing store, hides the badge.
        if (item.getStore() != null && item.getStore().getBusinessStatus() == 1) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setBackgroundResource(R.drawable.s_c_busness_status_e6474747);
            tv_status.setText("休息中");
        } else if (item.getStore() != null && item.getStore().getBusinessStatus() == 3) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setBackgroundResource(R.drawable.s_c_busness_status_e637baa0);
            tv_status.setText("直播中");
        } else if (item.getStore() != null && item.getStore().getBusinessStatus() == 0) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setBackgroundResource(R.drawable.s_c_busness_status_ffb71c);
            tv_status.setText("待营业");
        } else {
            tv_status.setVisibility(View.GONE);
        }

        if (item.getStore() != null) {
            GlideUtils.setCornersImage((ImageView) helper.getView(R.id.iv), item.getStore().getAvatar(), BannerUtils.dp2px(5), R.mipmap.ic_footprint_sc_cor);
            // The new-shop label is gone unless isNewStore is true.
            helper.setGone(R.id.tv_new_shop, !item.getStore().isNewStore());
            helper.setText(R.id.tv_name, item.getStore().getStoreName());
            helper.setText(R.id.tv_time, item.getStore().getDeliveryTime() + "分钟");
            helper.setText(R.id.tv_far, MapUtils.getDistanceStr(item.getStore().getLat(), item.getStore().getLng(), Constent.getLat(), Constent.getLng()));
            helper.setText(R.id.tv_send_price, "起送￥" + item.getStore().getMinConsumption());
            // tv_free is shown only when the delivery price is present and exactly 0. A null price
            // or any other value hides it.
            if (item.getStore().getDeliveryPrice() != null)
                helper.setGone(R.id.tv_free, item.getStore().getDeliveryPrice().doubleValue() == 0 ? false : true);//是 隐藏
            else
                helper.setGone(R.id.tv_free, true);
            // A capita of -1 shows "--" in place of a number. Otherwise the double value is
            // appended, so 35 shows as 35.0.
            if (item.getStore().getCapita().doubleValue() == -1) {
                helper.setText(R.id.tv_average_price, "人均￥--");
            } else {
                helper.setText(R.id.tv_average_price, "人均￥" + item.getStore().getCapita().doubleValue());
            }
        }

        // Example: two advertisings fill tv_tab1 and tv_tab2 and hide tv_tab3. Entries past the
        // third are never shown, and a null list hides all three views.
        for (int i = 0; i < tabViess.size(); i++) {
            if (item.getAdvertisings() != null)
                if (i <= item.getAdvertisings().size() - 1) {
                    tabViess.get(i).setVisibility(View.VISIBLE);
                    tabViess.get(i).setText(item.getAdvertisings().get(i).getAdvertising());
                } else {
                    tabViess.get(i).setVisibility(View.GONE);
                }
            else
                tabViess.get(i).setVisibility(View.GONE);
        }
        // The whole tab row is hidden when the advertising list is null or empty.
        helper.setGone(R.id.ll_tabs, !(item.getAdvertisings() != null && item.getAdvertisings().size() > 0));
    }
}
