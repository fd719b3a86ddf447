/*
 * Binds each TxLiteMsgBean to a message row: GlideUtils loads the avatar with 3dp rounded corners,
 * and the sender name and message text come straight from the bean, with no click handling or
 * extra state.
 */
package com.talveza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.TxLiteMsgBean;
import com.talveza.utils.GlideUtils;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class PullMsgAdapter extends BaseQuickAdapter<TxLiteMsgBean, BaseViewHolder> {

    public PullMsgAdapter(List<TxLiteMsgBean> list) {
        super(R.layout.item_lite_msg,list);
    }

    @Override
    protected void convert(BaseViewHolder holder,TxLiteMsgBean bean) {
        ImageView ivHead=holder.getView(R.id.iv_head);
        TextView tvName=holder.getView(R.id.tv_name);
        TextView tvContent=holder.getView(R.id.tv_content);
        GlideUtils.setCornersImage(ivHead,bean.getAvatar(),BannerUtils.dp2px(3));
        tvName.setText(bean.getName());
        tvContent.setText(bean.getContent());
    }

}
