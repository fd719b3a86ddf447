/*
 * Draws the small labels on a coupon card. Each tag code string is turned into label text and a
 * background image, and the background is dimmed by the alpha given through setAlpha.
 */
package com.talveza.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class CouponTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read at bind time; the field default of 0f holds until setAlpha is called.
     */
    float alpha;
    public void setAlpha(float alpha){
        this.alpha=alpha;
    }

    public CouponTagAdapter(List<String> data) {
        super(R.layout.item_coupon_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);

        // The raw code is set first, so codes other than "-1", "0", "1" and "2" are shown as they
        // are and keep whatever background the view already has.
        tv_tag.setText(item);

        rl_bg.setAlpha(alpha);

        if (item.equals("-1")){//已过期
            tv_tag.setText("已过期");
            rl_bg.setBackgroundResource(R.mipmap.ic_timeout_discount);
        }else if(item.equals("0")){//无门槛
            tv_tag.setText("无门槛");
            rl_bg.setBackgroundResource(R.mipmap.ic_no_threshold);
        }else if(item.equals("1")){
            tv_tag.setText("新人优惠");
            rl_bg.setBackgroundResource(R.mipmap.ic_newcomer_discount);
        }else if(item.equals("2")){
            tv_tag.setText("分享优惠");
            rl_bg.setBackgroundResource(R.mipmap.ic_share_discount);
        }
    }
}
