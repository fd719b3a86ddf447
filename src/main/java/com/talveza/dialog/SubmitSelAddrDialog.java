/*
 * Lets the user pick a delivery address when submitting an order. show(selId, list, listener)
 * stores the selected id, the saved addresses and the callback. initView switches between the
 * address list and the empty panel and attaches the inner adapter, and setListAddr can replace the
 * list later. Each row marks the selected address, shows a home, company or school tag and the
 * contact details. A row is enabled or greyed by its straight-line distance to the point from
 * Constent.getLatLng(): near rows select or edit, far rows lead to NoRangeAddrDialog.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.AddrBean;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;

import java.util.List;

public class SubmitSelAddrDialog extends BaseDialog {
    RecyclerView recycler;
    LinearLayout ll_have_addr, ll_no_addr;
    TextView tv_title;
    Button btn_add, btn_change_addr;
    ImageView iv_x;
    SubmitSelAddrAdapter addrAdapter;
    OnDialogListener onDialogListener;
    List<AddrBean> listAddr;
    /**
     * Address id of the current choice. convert calls equals on it for every row, so it must not
     * be null while rows are bound.
     */
    String selId;

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_submit_sel_addr;
    }

    public SubmitSelAddrDialog(Context context) {
        super(context);
    }

    /**
     * recycler is non-null only after initView. Before that the list is just stored and initView
     * uses it; afterwards the panels and the adapter follow the new list. A null or empty list
     * shows the no-address panel.
     */
    public void setListAddr(List<AddrBean> listAddr) {
        this.listAddr = listAddr;
        if (recycler != null) {
            ll_have_addr.setVisibility((listAddr != null && listAddr.size() > 0) ? View.VISIBLE : View.GONE);
            ll_no_addr.setVisibility((listAddr != null && listAddr.size() > 0) ? View.GONE : View.VISIBLE);
            addrAdapter.setList(listAddr);
            addrAdapter.notifyDataSetChanged();
        }
    }

    public void show(String selId, List<AddrBean> listAddr, OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        this.selId = selId;
        this.listAddr = listAddr;
        this.show();
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_x:
                dismiss();
                break;
            // Adding and changing an address both ask the listener to add one; the dialog stays
            // open.
            case R.id.btn_add://添加
            case R.id.btn_change_addr:
                onDialogListener.onAddAddr();
                break;
        }
    }

    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        ll_have_addr = findViewById(R.id.ll_have_addr);
        ll_no_addr = findViewById(R.id.ll_no_addr);
        btn_add = findViewById(R.id.btn_add);
        tv_title = findViewById(R.id.tv_title);
        btn_change_addr = findViewById(R.id.btn_change_addr);
        iv_x = findViewById(R.id.iv_x);
        ll_have_addr.setVisibility((listAddr != null && listAddr.size() > 0) ? View.VISIBLE : View.GONE);
        ll_no_addr.setVisibility((listAddr != null && listAddr.size() > 0) ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_change_addr).setOnClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        addrAdapter = new SubmitSelAddrAdapter(listAddr);
        recycler.setAdapter(addrAdapter);
        btn_add.setOnClickListener(this);
        btn_change_addr.setOnClickListener(this);
        iv_x.setOnClickListener(this);
    }

    public interface OnDialogListener {
        void onSel(int position);

        void onAddAddr();

        void onEditor(int position);
    }

    /**
     * Binds one saved address per row and reads selId and onDialogListener from the enclosing
     * dialog.
     */
    public class SubmitSelAddrAdapter extends BaseQuickAdapter<AddrBean, BaseViewHolder> {

        public SubmitSelAddrAdapter(List<AddrBean> list) {
            super(R.layout.item_submit_sel_addr, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddrBean item) {

            if (selId.equals(item.getAddressId()))
                helper.setImageResource(R.id.iv_sel, R.mipmap.ic_sel_sel);
            else
                helper.setImageResource(R.id.iv_sel, R.mipmap.ic_sel_nor);
            TextView tv_label = helper.getView(R.id.tv_label);
            TextView tv_info = helper.getView(R.id.tv_info);
            LinearLayout ll_editor = helper.getView(R.id.ll_editor);
            // The position is read at tap time with getLayoutPosition, so it matches the row's
            // current place even after the list has changed. The dialog closes before onSel is
            // called.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    onDialogListener.onSel(helper.getLayoutPosition());
                    notifyDataSetChanged();
                }
            });
            ll_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onEditor(helper.getLayoutPosition());
                    dismiss();
                }
            });
            // Tags 1, 2 and 3 set the label text and colour; tag 0 hides the label.
            if (item.getTag() == 1) {
                tv_label.setBackgroundResource(R.drawable.s_c_37baa0_5);
                tv_label.setText("家");
            } else if (item.getTag() == 2) {
                tv_label.setBackgroundResource(R.drawable.s_c_fd8040_5);
                tv_label.setText("公司");
            } else if (item.getTag() == 3) {
                tv_label.setBackgroundResource(R.drawable.s_c_4090fd_5);
                tv_label.setText("学校");
            }
            tv_label.setVisibility(item.getTag() == 0 ? View.GONE : View.VISIBLE);
            // Straight-line distance in metres between the reference point and the address. 3000
            // or less counts as in range: 2999.5 and 3000 are in range, 3000.1 is not.
            float distance = AMapUtils.calculateLineDistance(Constent.getLatLng(), new LatLng(item.getReceiverLat(), item.getReceiverLng()));
            boolean isRange = 3000 >= distance;
            TextView tv_name = helper.getView(R.id.tv_name);
            if (isRange) {
                tv_name.setTextColor(0xFF1F1F1F);
                ll_editor.setVisibility(View.VISIBLE);
            } else {
                tv_name.setTextColor(0xFF949494);
                ll_editor.setVisibility(View.GONE);
                // Replaces the row click set above, so an out-of-range row can't be selected.
                // Tapping it opens NoRangeAddrDialog, and confirming there opens the editor for
                // that row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new NoRangeAddrDialog(getContext()).show(new NoRangeAddrDialog.OnDialogListener() {
                            @Override
                            public void onSure() {
                                onDialogListener.onEditor(helper.getLayoutPosition());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            }
            tv_name.setText(item.getAddress() + " " + item.getHouseNumber());
            // appellation is cast to int for UserInfoBean.getSex. The line reads the name, then
            // that value in full-width brackets, then the phone number.
            tv_info.setText(item.getUsername() + "（" + UserInfoBean.getSex((int) item.getAppellation()) + "） " + item.getPhone());
        }
    }
}
