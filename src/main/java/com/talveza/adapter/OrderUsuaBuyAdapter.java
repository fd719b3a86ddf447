/*
 * Binds a store row for a recent-purchase list: a status badge, the name and avatar, then either a
 * star rating or a purchase count depending on isShowStar. The star score is written to the view
 * before the visibility choice, because star mode reads it back with getScore to pick between
 * stars and the no-score text. setShowStar is read only at bind time, so set it before rows are
 * bound.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.StoreListDto;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.GlideUtils;
import com.talveza.utils.TextUtils;
import com.talveza.view.StarCommentView;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class OrderUsuaBuyAdapter extends BaseQuickAdapter<StoreListDto, BaseViewHolder> {

    public void setShowStar(boolean showStar) {
        isShowStar = showStar;
    }

    boolean isShowStar = false;

    public OrderUsuaBuyAdapter(List<StoreListDto> data) {
        super(R.layout.item_order_usua_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreListDto dto) {
        TextView tvBuyCount = holder.getView(R.id.tv_buy_count);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvNoScore = holder.getView(R.id.tv_no_score);
        ImageView ivHead = holder.getView(R.id.iv_head);
        StarCommentView starView = holder.getView(R.id.scv);


        // Only business status 3 and 1 get a badge. Any other status, or a missing store, hides
        // the badge so a recycled row never shows a stale one.
        if (dto.getStore() != null && dto.getStore().getBusinessStatus() == 3) {
            tvStatus.setText("直播中");
            tvStatus.setBackgroundResource(R.drawable.s_c_busness_status_e637baa0);
            tvStatus.setVisibility(View.VISIBLE);
        } else if (dto.getStore() != null && dto.getStore().getBusinessStatus() == 1) {
            tvStatus.setText("休息中");
            tvStatus.setBackgroundResource(R.drawable.s_c_busness_status_e6474747);
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        // Name and avatar come from the store; a null store clears the name and shows
        // R.mipmap.ic_zjcm, the fallback image.
        if (dto.getStore() != null) {
            tvName.setText(dto.getStore().getStoreName());
            GlideUtils.setCornersImage(ivHead, dto.getStore().getAvatar(), BannerUtils.dp2px(10), R.mipmap.ic_zjcm);
        } else {
            tvName.setText("");
            ivHead.setImageResource(R.mipmap.ic_zjcm);
        }

        // The star value goes through DoubleUtils.getUpLong and is cast to int. A missing rating
        // gives 0, which star mode treats as no score.
        if (dto.getStoreStarSales() != null) {
            starView.setScore((int) DoubleUtils.getUpLong(dto.getStoreStarSales().getStar()));
        } else {
            starView.setScore(0);
        }
        if (isShowStar) {
            tvBuyCount.setVisibility(View.GONE);
            // A score of zero or less, including the missing-rating case above, shows the no-score
            // text instead of the star view.
            if (starView.getScore() <= 0) {
                tvNoScore.setVisibility(View.VISIBLE);
                starView.setVisibility(View.GONE);
            } else {
                tvNoScore.setVisibility(View.GONE);
                starView.setVisibility(View.VISIBLE);
            }
        } else {
            starView.setVisibility(View.GONE);
            tvBuyCount.setVisibility(View.VISIBLE);
            // Only the count part, for example "3次" inside "最近购买3次", is passed as the second
            // argument together with the colour 0xFF37BAA0, so that part is set apart from the
            // rest of the text.
            tvBuyCount.setText(TextUtils.getSpannableString("最近购买" + dto.getCount() + "次", dto.getCount() + "次", 0xFF37BAA0));
        }
    }
}
