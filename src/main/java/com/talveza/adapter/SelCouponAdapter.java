/*
 * Binds coupon rows for a coupon picker, with one selected row tracked by selPosition (default 0,
 * the first coupon) that the caller reads or sets. The adapter installs no click handler of its
 * own. Each bind builds a nested horizontal tag list, then shows the price, name and validity
 * range. It also implements LoadMoreModule so the list can page in more coupons.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.CouponListBean;
import com.talveza.utils.DateUtils;
import com.talveza.utils.DoubleUtils;
import com.talveza.utils.RecyclerUtils;
import com.talveza.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelCouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> implements LoadMoreModule {
    public SelCouponAdapter(List<CouponListBean> data) {
        super(R.layout.item_sel_coupon, data);
    }

    int selPosition = 0;

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponListBean bean) {
        LinearLayout llRule = holder.getView(R.id.ll_rule);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvUseEnable = holder.getView(R.id.tv_use_enable);
        TextView tvName = holder.getView(R.id.tv_name);
        RecyclerView rvTag = holder.getView(R.id.rv_tag);
        TextView tvEffectiveDate = holder.getView(R.id.tv_effective_date);
        ImageView ivSel = holder.getView(R.id.iv_sel);
        RelativeLayout rlContent = holder.getView(R.id.rl_content);

        // The check mark depends only on comparing the layout position with selPosition, so the
        // rows redraw only when they are rebound after selPosition changes.
        if (selPosition == holder.getLayoutPosition()) {
            ivSel.setImageResource(R.mipmap.ic_sel_sel);
        } else {
            ivSel.setImageResource(R.mipmap.ic_sel_nor);
        }

        // Tags arrive as one comma-separated string; for example "满减,新人" becomes two tags. When
        // StringUtils.isEmpt reports the value empty, the list stays empty and the nested list
        // shows nothing.
        List<String> tags = new ArrayList<>();

        if (!StringUtils.isEmpt(bean.getTags())) {
            tags = Arrays.asList(bean.getTags().split(","));
        }

        // A new CouponTagAdapter and layout manager are created on every bind, replacing whatever
        // the recycled row's nested list held.
        CouponTagAdapter adapter = new CouponTagAdapter(tags);
        rvTag.setLayoutManager(RecyclerUtils.getHorizontalLinearLayoutManager(getContext()));
        rvTag.setAdapter(adapter);
        rlContent.setVisibility(View.VISIBLE);
        tvPrice.setText(DoubleUtils.toTwoDouble(bean.getPrice()));
        tvName.setText(bean.getName());
        // Replacing "T" with a space turns an ISO-style timestamp into the space-separated form
        // passed to DateUtils.dateStr2Str, which formats both ends of the range as yyyy.MM.dd.
        // Both times must be non-null for replace to run.
        tvEffectiveDate.setText("有效期：" + DateUtils.dateStr2Str(bean.getStartTime().replace("T", " "), "yyyy.MM.dd") + "-" + DateUtils.dateStr2Str(bean.getFinishTime().replace("T", " "), "yyyy.MM.dd"));

    }

}
