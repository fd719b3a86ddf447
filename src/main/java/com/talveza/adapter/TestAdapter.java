/*
 * Binds a list of strings into item_test rows, each showing the string in tv. A tap on the iv view
 * of a row passes that row's view holder to the OnAddListener. Passing the holder lets the
 * listener read the row's position and views itself.
 */
package com.talveza.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    OnAddListener onAddListener;

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    public TestAdapter(List<String> data) {
        super(R.layout.item_test, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String baseBean) {
        baseViewHolder.setText(R.id.tv, baseBean);
        // The listener is attached again on every bind.
        baseViewHolder.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddListener.onAdd(baseViewHolder);
            }
        });
    }


    public interface OnAddListener {
        void onAdd(BaseViewHolder viewHolder);
    }
}
