/*
 * Lets the user pick one entry from a list of strings for a given order number, shown as a bottom
 * sheet. show stores the strings, the order number and the listener, and then Dialog.show() runs
 * initView, which builds a CancelOrderDialogAdapter over the list. On commit, the adapter's
 * selected position and the order number go to the listener.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.adapter.CancelOrderDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderDialog extends BaseDialog {
    private List<String> list = new ArrayList<>();
    ImageView iv_x;
    RecyclerView recycler;
    Button btn_commit;
    CancelOrderDialogAdapter adapter;

    public interface OnselListener {
        void onSel(int pos, String orderNumber);
    }

    OnselListener onselListener;
    String orderNumber;

    public CancelOrderDialog(Context context) {
        super(context);
    }

    public void show(List<String> list, String orderNumber, OnselListener onselListener) {

        // The caller's list object itself is stored, not a copy.
        this.list = list;
        this.onselListener = onselListener;
        this.orderNumber = orderNumber;
        show();
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_cancel_order;
    }

    @Override
    protected void initView() {
        iv_x = findViewById(R.id.iv_x);
        iv_x.setOnClickListener(this);
        recycler = findViewById(R.id.recycler);
        btn_commit = findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CancelOrderDialogAdapter(list);
        // The adapter is attached in a posted Runnable, so it is set on a later main-loop pass
        // after initView rather than during onCreate.
        recycler.post(new Runnable() {
            @Override
            public void run() {

                recycler.setAdapter(adapter);
            }
        });

        // This gives the same bottom placement, animation and width as BaseDialog.initPopWindow,
        // but without the transparent background.
        Window myWindow = this.getWindow();

        getContext().setTheme(R.style.PopDialog);
        myWindow.setGravity(Gravity.BOTTOM);//加上这句话靠下显示
        myWindow.setWindowAnimations(R.style.main_menu_pop_style);
        myWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Unlike the other buttons in these dialogs, this one calls the listener before
                // dismissing. onselListener must be non-null.
                onselListener.onSel(adapter.getSelPosition(), orderNumber);
                dismiss();
                break;
            case R.id.iv_x:
                dismiss();
                break;
        }

    }

    @Override
    protected void initData() {

    }
}
