/*
 * Lets the user pick one coupon from a list, or choose no coupon, and reports the choice. show
 * stores the list, the currently applied coupon and the listener. initView builds the adapter and
 * preselects the row whose id matches that coupon. The selection lives in the adapter's selected
 * position, with -1 meaning no coupon, and the no-coupon row's icon is switched to match it.
 * Confirm passes the selected coupon or null to OnDialogListener and then closes.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveza.R;
import com.talveza.adapter.SelCouponAdapter;
import com.talveza.bean.CouponListBean;
import com.talveza.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券
 */

public class SelCouponDialog extends BaseDialog {

    TextView tvTitle;
    ImageView ivX;
    ImageView ivSelNoCoupon;
    RelativeLayout rlSel;
    MaxHeightRecyclerView recycler;
    Button btnCommit;

    /**
     * Starts empty, so a null list passed to show leaves an empty list for initView.
     */
    List<CouponListBean> list = new ArrayList<>();
    SelCouponAdapter adapter;
    OnDialogListener onDialogListener;
    CouponListBean selCoupon;
    /**
     * Tapping the selected coupon again deselects it and marks the no-coupon row; only that row
     * changes, so a single-item refresh is enough. Picking a different coupon needs a full refresh
     * so the previously selected row also redraws.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (position == SelCouponDialog.this.adapter.getSelPosition()) {
                ivSelNoCoupon.setImageResource(R.mipmap.ic_sel_sel);
                SelCouponDialog.this.adapter.setSelPosition(-1);
                SelCouponDialog.this.adapter.notifyItemChanged(position);
            } else {
                ivSelNoCoupon.setImageResource(R.mipmap.ic_sel_nor);
                SelCouponDialog.this.adapter.setSelPosition(position);
                SelCouponDialog.this.adapter.notifyDataSetChanged();
            }
        }
    };

    public SelCouponDialog(Context context) {
        super(context);
    }

    /**
     * Stores state before show(); initView reads list and selCoupon to build and preselect the
     * adapter.
     */
    public void show(CouponListBean selCoupon, List<CouponListBean> list, OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        this.selCoupon = selCoupon;
        if (list != null) {
            this.list = list;
        }
        show();
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected void initView() {
        findView();
        tvTitle.setText("选择优惠券");
        btnCommit.setText("确定");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelCouponAdapter(list);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empt_no_coupon_dialog, null));
        // With no coupons, the no-coupon option starts marked.
        if (list.size() <= 0) {
            ivSelNoCoupon.setImageResource(R.mipmap.ic_sel_sel);
        }
        if (selCoupon != null) {
            // Matches by id and stops at the first hit; if nothing matches, no row is preselected.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(selCoupon.getId())) {
                    adapter.setSelPosition(i);
                    break;
                }
            }
        }
        recycler.setAdapter(adapter);

    }

    private void findView() {
        tvTitle = findViewById(R.id.tv_title);
        ivX = findViewById(R.id.iv_x);
        ivSelNoCoupon = findViewById(R.id.iv_sel_no_coupon);
        rlSel = findViewById(R.id.rl_sel);
        recycler = findViewById(R.id.recycler);
        btnCommit = findViewById(R.id.btn_commit);
        // All three clickable views go to onViewClick, which switches on the view id.
        ivX.setOnClickListener(this::onViewClick);
        rlSel.setOnClickListener(this::onViewClick);
        btnCommit.setOnClickListener(this::onViewClick);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sel_coupon;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_x:
                dismiss();
                break;
            case R.id.rl_sel:
                // Choosing the no-coupon row clears any coupon selection.
                ivSelNoCoupon.setImageResource(R.mipmap.ic_sel_sel);
                adapter.setSelPosition(-1);
                adapter.notifyDataSetChanged();
                break;

            case R.id.btn_commit:
                // Reports null when no coupon is selected or the list is empty, otherwise the
                // coupon at the selected index; the listener runs before the dialog is dismissed.
                if (adapter.getSelPosition() == -1 || adapter.getData().size() <= 0) {
                    onDialogListener.onSure(null);
                } else {
                    onDialogListener.onSure((adapter.getData().get(adapter.getSelPosition())));
                }
                dismiss();
                break;
        }
    }

    /**
     * onSure receives the chosen coupon, or null for no coupon.
     */
    public interface OnDialogListener {
        public void onSure(CouponListBean payType);
    }


}
