/*
 * Renders each saved delivery address as a row for choosing an order address, in one of two modes
 * set by the couldSel flag. In selectable mode the edit area is shown and the address text is
 * dark. Taps on the edit area or on the whole row are then forwarded to the OnItemListener with
 * the row's layout position. Otherwise the edit area is hidden, the row click is cleared and the
 * address is greyed out. setOnItemListener must be called before a selectable row is tapped,
 * because the click handlers call the listener directly.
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

public class OrderSelAddrAdapter extends BaseQuickAdapter<AddrBean, BaseViewHolder> {
    public OrderSelAddrAdapter(List<AddrBean> data) {
        super(R.layout.item_order_sel_addr, data);
    }

    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Read only inside convert, so a change shows up on rows when they are next bound, for example
     * after the adapter is notified.
     */
    private boolean couldSel = true;//是否可以选择地址

    public void setCouldSel(boolean couldSel) {
        this.couldSel = couldSel;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddrBean bean) {
        TextView tvAddr = baseViewHolder.getView(R.id.tv_addr);
        TextView tvPeople = baseViewHolder.getView(R.id.tv_people);
        if (couldSel) {
            baseViewHolder.setVisible(R.id.ll_editor, true);
            tvAddr.setTextColor(0xFF1F1F1F);
            baseViewHolder.getView(R.id.ll_editor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onEditor(baseViewHolder.getLayoutPosition());
                }
            });
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemClick(baseViewHolder.getLayoutPosition());
                }
            });
        } else {
            baseViewHolder.setGone(R.id.ll_editor, true);
            // Views are recycled, so clearing the row listener stops a holder that was bound
            // earlier in selectable mode from keeping its old click handler.
            baseViewHolder.itemView.setOnClickListener(null);
            tvAddr.setTextColor(0xFF949494);
        }
        tvAddr.setText(bean.getAddress());
        tvPeople.setText(bean.getUsername() + "（" + UserInfoBean.getSex((int) bean.getAppellation()) + "）" + bean.getPhone());
    }

    public interface OnItemListener {
        void onEditor(int layoutPosition);

        void onItemClick(int layoutPosition);
    }
}
