/*
 * Shows a single-choice list of tableware count labels and reports the index of the tapped row.
 * The selected index is a dialog field rather than adapter state and starts at 1, so binding marks
 * the last row picked, or the second row before any pick. Tapping a row notifies the listener,
 * records the index, refreshes the list and closes the dialog.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class SelTablewareCountDialog extends BaseDialog {


    ImageView iv_x;
    RecyclerView recycler;
    OnSelListener onSelListener;
    List<String> list;
    private int selPosition = 1;//保存上一次的操作，防止再次加载的时候没有选中项。

    public SelTablewareCountDialog(Context context) {
        super(context);
    }

    /**
     * Stores the labels and the listener; initView builds a new adapter from list, and that
     * adapter reads the dialog's selPosition.
     */
    public void show(List<String> list, OnSelListener onSelListener) {
        this.onSelListener = onSelListener;
        this.list = list;
        this.selPosition = selPosition;
        show();
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected void initView() {
        iv_x = findViewById(R.id.iv_x);
        iv_x.setOnClickListener(this);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new SelTablewareCountAdapter(list));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sel_tableware_count;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_x:
                dismiss();
                break;
        }
    }

    public class SelTablewareCountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelTablewareCountAdapter(List<String> list) {
            super(R.layout.item_sel_tableware_count, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String o) {
            baseViewHolder.setText(R.id.tv_name, o);
            // The row at the stored index gets the selected icon and every other row gets the
            // normal one.
            if (selPosition == baseViewHolder.getLayoutPosition()) {
                baseViewHolder.setImageResource(R.id.iv_sel, R.mipmap.ic_sel_sel);
            } else {
                baseViewHolder.setImageResource(R.id.iv_sel, R.mipmap.ic_sel_nor);
            }
            // The listener reads getLayoutPosition at tap time, so it reports the row's current
            // position; onSel runs before selPosition is updated and before the dialog closes.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSelListener.onSel(baseViewHolder.getLayoutPosition());
                    selPosition = baseViewHolder.getLayoutPosition();
                    notifyDataSetChanged();
                    dismiss();
                }
            });
        }
    }

    /**
     * index is the tapped row's position in the list passed to show.
     */
    public interface OnSelListener {
        public void onSel(int index);
    }
}
