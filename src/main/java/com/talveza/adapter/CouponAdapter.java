/*
 * Renders coupon cards with paging support, where a null entry in the data stands for a divider
 * row instead of a coupon. For a coupon, its comma-separated tag codes are split into a nested
 * horizontal list drawn by CouponTagAdapter. Price, name, optional rule text and validity range
 * are then filled in. Expired coupons are dimmed and their use button does nothing. For other
 * coupons the button calls the host's onItemListener, which must be set beforehand.
 */
package com.talveza.adapter;

import android.view.View;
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

public class CouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> implements LoadMoreModule {

    onItemListener onItemListener;

    public void setOnItemListener(CouponAdapter.onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    public CouponAdapter(List<CouponListBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {

        LinearLayout ll_division = helper.getView(R.id.ll_division);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_use_enable = helper.getView(R.id.tv_use_enable);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_rule = helper.getView(R.id.tv_rule);
        RecyclerView rv_tag = helper.getView(R.id.rv_tag);
        TextView tv_effective_date = helper.getView(R.id.tv_effective_date);
        TextView tv_use = helper.getView(R.id.tv_use);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);


        // A null item shows only the divider and hides the rule and the coupon body.
        if(item==null){
            ll_division.setVisibility(View.VISIBLE);
            tv_rule.setVisibility(View.GONE);
            rl_content.setVisibility(View.GONE);
        }else {
            //初始化标签
            List<String> tagList = new ArrayList<>();
            // An empty tags string leaves the list empty. Otherwise, for example, "0,2" becomes
            // the two codes "0" and "2".
            if(!StringUtils.isEmpt(item.getTags())){
                tagList = Arrays.asList(item.getTags().split(","));
            }
            // A new tag adapter is built on each bind, since the row may be recycled from another
            // coupon.
            CouponTagAdapter couponTagAdapter = new CouponTagAdapter(tagList);
            rv_tag.setLayoutManager(RecyclerUtils.getHorizontalLinearLayoutManager(getContext()));
            rv_tag.setAdapter(couponTagAdapter);

            if(StringUtils.isEmpt(item.getRule())){
                tv_rule.setVisibility(View.GONE);
            }else {
                tv_rule.setText(item.getRule());
                tv_rule.setVisibility(View.VISIBLE);
            }

            ll_division.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
            tv_price.setText(DoubleUtils.toTwoDouble(item.getPrice()));
            tv_name.setText(item.getName());
            // Both timestamps have their 'T' replaced by a space, are reformatted as yyyy.MM.dd,
            // and are joined with a dash.
            tv_effective_date.setText("有效期："+DateUtils.dateStr2Str(item.getStartTime().replace("T"," "),"yyyy.MM.dd")+"-"+DateUtils.dateStr2Str(item.getFinishTime().replace("T"," "),"yyyy.MM.dd"));
            //过期变色
            if(!item.isExpired()){
                // Valid coupons are drawn at full opacity, and the tag adapter gets alpha 1 for
                // its backgrounds.
                rl_content.setAlpha(1f);
                tv_rule.setAlpha(1f);
                couponTagAdapter.setAlpha(1f);
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemListener.onToUse();
                    }
                });
            }else {
                // Expired coupons use alpha 0.3 on the body, the rule and the tag backgrounds. The
                // use button's listener is cleared so a recycled row does not keep a valid
                // coupon's handler.
                rl_content.setAlpha(0.3f);
                tv_rule.setAlpha(0.3f);
                couponTagAdapter.setAlpha(0.3f);
                tv_use.setOnClickListener(null);
            }


        }





    }


    /**
     * Host callback for the use button; it carries no coupon data.
     */
    public interface onItemListener {
        void onToUse();
    }
}
