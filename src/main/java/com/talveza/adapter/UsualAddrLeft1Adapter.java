/*
 * Binds city groups as rows, and each row holds its own inner list of city names driven by
 * UsualAddrLeft2Adapter. A tap on an inner city is turned into the city string and sent to the
 * outer OnCityListener. The inner list is therefore the only path by which a city choice leaves
 * this adapter.
 */
package com.talveza.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.SelCitysBean;

import java.util.List;

public class UsualAddrLeft1Adapter extends BaseQuickAdapter<SelCitysBean, BaseViewHolder> {

    OnCityListener onCityListener;

    public void setOnCityListener(OnCityListener onCityListener) {
        this.onCityListener = onCityListener;
    }

    public UsualAddrLeft1Adapter(List<SelCitysBean> data) {
        super(R.layout.item_usual_addr_left1, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelCitysBean baseBean) {

        // Each bind installs a fresh layout manager and a fresh inner adapter for this row's
        // cities.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler);
        // Vertical scrolling is disabled so the inner list does not scroll by itself inside the
        // outer row.
        recyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        UsualAddrLeft2Adapter adapter = new UsualAddrLeft2Adapter(baseBean.getCity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The inner adapter holds the city strings, so its data list is cast to
                // List<String> and the entry at the tapped position is passed on.
                List<String> stringList = (List<String>) adapter.getData();
                onCityListener.onCity(stringList.get(position));
            }
        });

    }


    public interface OnCityListener{
        void onCity(String city);
    }
}
