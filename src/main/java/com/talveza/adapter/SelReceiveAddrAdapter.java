/*
 * Binds saved receiving addresses with a coloured label for the address tag, plus the address and
 * a contact line built from the name, the salutation from UserInfoBean.getSex and the phone
 * number.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.AddrBean;
import com.talveza.bean.UserInfoBean;

import java.util.List;

public class SelReceiveAddrAdapter extends BaseQuickAdapter<AddrBean, BaseViewHolder> {

    public SelReceiveAddrAdapter( List<AddrBean> list) {
        super(R.layout.item_sel_receive_addr,list);
    }

    @Override
    protected void convert(BaseViewHolder holder,AddrBean bean) {
        TextView tvLabel=holder.getView(R.id.tv_label);
        TextView tvAddr=holder.getView(R.id.tv_addr);
        TextView tvName=holder.getView(R.id.tv_name);
        // Tag 0 uses INVISIBLE rather than GONE, so the label keeps its space and rows stay
        // aligned. Tags 1, 2 and 3 map to 家, 公司 and 学校. Any other non-zero tag leaves the label
        // visible with the text and background it already had.
        tvLabel.setVisibility(bean.getTag()==0?View.INVISIBLE:View.VISIBLE);


        if (bean.getTag() == 1) {
            tvLabel.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tvLabel.setText("家");
        } else if (bean.getTag() == 2) {
            tvLabel.setBackgroundResource(R.drawable.s_c_fd8040_5);
            tvLabel.setText("公司");
        } else if (bean.getTag() == 3) {
            tvLabel.setBackgroundResource(R.drawable.s_c_4090fd_5);
            tvLabel.setText("学校");
        }

        tvAddr.setText(bean.getAddress());
        tvName.setText(bean.getUsername() + "（" + UserInfoBean.getSex((int) bean.getAppellation()) + "） " + bean.getPhone());
    }

}
