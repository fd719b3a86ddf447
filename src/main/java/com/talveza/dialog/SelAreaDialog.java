/*
 * Popup picker that lists GeoMapBean entries in a vertically snapping list and reports the entry
 * at the snap point when commit is tapped. show(title, list, listener) builds a padded copy of the
 * list and stores the title and listener. initView attaches a LinearSnapHelper and updates the
 * adapter's selected index each time scrolling stops. The adapter highlights the row at that
 * index, and commit passes that entry and its index in the caller's list. Every dismiss, whether
 * from the close icon, commit or elsewhere, also calls onDismiss.
 */
package com.talveza.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.GeoMapBean;

import java.util.ArrayList;
import java.util.List;

public class SelAreaDialog extends BaseDialog {


    public SelAreaDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
        initPopWindow();
        // initView uses tvTitle and recycler, so the views are looked up here before it runs.
        tvTitle = findViewById(R.id.tv_title);
        ivX = findViewById(R.id.iv_x);
        btnCommit = findViewById(R.id.btn_commit);
        recycler = findViewById(R.id.recycler);

        ivX.setOnClickListener(this::onViewClick);
        btnCommit.setOnClickListener(this::onViewClick);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sel_area;
    }

    @Override
    protected void initData() {

    }

    LinearLayoutManager linearLayoutManager;
    SelAreaAdapter selAreaAdapter;
    LinearSnapHelper linearSnapHelper;

    String title;

    public interface OnDialogListener {
        void onSel(GeoMapBean bean, int position);
        void onDismiss();
    }

    List<GeoMapBean> list = new ArrayList<>();
    OnDialogListener onDialogListener;
    public void show(String title, List<GeoMapBean> list,OnDialogListener onDialogListener) {
        // The caller's list is copied, not changed, and placed between three placeholder entries
        // on each side, so real item k sits at index k + 3. Example: 5 items give 11 entries, with
        // the real ones at 3 to 7.
        this.list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            this.list.add(new GeoMapBean("", ""));
        }
        this.list.addAll(list);
        for (int i = 0; i < 3; i++) {
            this.list.add(new GeoMapBean("", ""));
        }
        this.onDialogListener = onDialogListener;
        this.title = title;
        show();
    }

    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        tvTitle.setText(title);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(linearLayoutManager);
        selAreaAdapter = new SelAreaAdapter(list);

        linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recycler);
        recycler.setAdapter(selAreaAdapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This runs only when scrolling settles. LinearSnapHelper finds the child nearest
                // the snap point, its adapter position becomes the selection, and a full rebind
                // redraws which row shows tv_sel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = linearSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    int position = ((RecyclerView.LayoutParams) snapView.getLayoutParams()).getViewAdapterPosition();
                    selAreaAdapter.setSelPosition(position);
                    selAreaAdapter.notifyDataSetChanged();
                }

            }
        });


    }

    TextView tvTitle;
    ImageView ivX;
    Button btnCommit;
    RecyclerView recycler;

    public class SelAreaAdapter extends BaseQuickAdapter<GeoMapBean, BaseViewHolder> implements LoadMoreModule {
        public SelAreaAdapter(List<GeoMapBean> result) {
            super(R.layout.item_sel_area, result);
        }

        /**
         * Starts at 3, the first real entry after the leading placeholders.
         */
        public int selPosition = 3;

        public void setSelPosition(int selPosition) {
            this.selPosition = selPosition;
        }

        public int getSelPosition() {
            return selPosition;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GeoMapBean geoMapBean) {
            baseViewHolder.setText(R.id.tv_sel, geoMapBean.getName());
            baseViewHolder.setText(R.id.tv_nor, geoMapBean.getName());
            // Both text views get the same name and differ only in visibility: tv_sel is shown on
            // the selected row and tv_nor on the rest.
            if (selPosition == baseViewHolder.getLayoutPosition()) {
                baseViewHolder.setVisible(R.id.tv_sel, true);
                baseViewHolder.setGone(R.id.tv_nor, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_nor, true);
                baseViewHolder.setGone(R.id.tv_sel, true);
            }
        }
    }


    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_x:
                dismiss();
                break;
            case R.id.btn_commit:
                // Subtracting 3 turns the padded index back into the caller's index; for example,
                // selPosition 5 reports position 2. Because dismiss runs first, onDismiss fires
                // before onSel.
                dismiss();
                onDialogListener.onSel(selAreaAdapter.getData().get(selAreaAdapter.getSelPosition()), selAreaAdapter.getSelPosition() - 3);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal notifies onDismiss, so show must have been given a listener before the
        // dialog can be closed.
        super.dismiss();
        onDialogListener.onDismiss();
    }

}
