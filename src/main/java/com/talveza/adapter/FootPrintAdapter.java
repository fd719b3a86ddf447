/*
 * Shows footprint groups by nesting a HomeShopAdapter list inside every group row. Each
 * FootPrintBean carries a time string and a list of StoreListDto. Inside a group, a tap on a store
 * opens the shop detail screen with its store id, and a long press passes the item to
 * onDelListener. FootPrintBean is Parcelable: writeToParcel writes the time and then the list, and
 * both the Parcel constructor and readFromParcel read them back in that same order.
 */
package com.talveza.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.activity.ShopDetailAty;
import com.talveza.dto.StoreDTO;
import com.talveza.dto.StoreListDto;

import java.util.ArrayList;
import java.util.List;

public class FootPrintAdapter extends BaseQuickAdapter<FootPrintAdapter.FootPrintBean, BaseViewHolder> implements LoadMoreModule {

    public FootPrintAdapter(List<FootPrintBean> datas) {
        super(R.layout.item_footprint1, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPrintBean item) {
        // A group without a list skips nested list setup and clears the nested list's adapter.
        if (item.getList() != null) {
            // A fresh nested adapter and layout manager are built on every bind, so the click
            // listeners always act on the current group's list.
            HomeShopAdapter homeShopAdapter = new HomeShopAdapter(item.getList());
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            // Overriding canScrollVertically to return false stops the nested list from scrolling
            // by itself, leaving vertical scrolling to the outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    //禁用RecyclerView上下滑动
                    return false;
                }
            });
            recyclerView.setAdapter(homeShopAdapter);
            recyclerView.setItemViewCacheSize(200);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            homeShopAdapter.setOnItemClickListener((adapter, view, position) -> {
                // getStore() may return null, and toStoreAty then does nothing.
                toStoreAty(homeShopAdapter.getData().get(position).getStore());
            });

            // A long press hands the store to onDelListener. Returning true consumes the event, so
            // the item click does not follow.
            homeShopAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onDelListener != null) {
                        onDelListener.onDel(homeShopAdapter.getItem(position));
                    }
                    return true;
                }
            });
        } else {
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setAdapter(null);
        }
    }

    //进入店铺详情
    public void toStoreAty(StoreDTO store) {
        // Without a store there is no id to pass, so nothing opens. Otherwise the numeric id is
        // turned into text for newInstance.
        if (store != null)
            ShopDetailAty.newInstance(getContext(), store.getStoreId() + "");
    }

    /**
     * A group of stores shown under one time label.
     */
    public static class FootPrintBean implements Parcelable {
        String time;
        List<StoreListDto> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<StoreListDto> getList() {
            return list;
        }

        /**
         * The list is created on first use, so addList works on a bean built with the no-argument
         * constructor.
         */
        public void addList(StoreListDto dto) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(dto);
        }

        public void setList(List<StoreListDto> list) {
            this.list = list;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, string then typed list, must match the Parcel constructor and
            // readFromParcel, or the fields read back shifted.
            dest.writeString(this.time);
            dest.writeTypedList(this.list);
        }

        /**
         * Refills an existing bean from a Parcel in the same order that writeToParcel used.
         */
        public void readFromParcel(Parcel source) {
            this.time = source.readString();
            this.list = source.createTypedArrayList(StoreListDto.CREATOR);
        }

        public FootPrintBean() {
        }

        protected FootPrintBean(Parcel in) {
            this.time = in.readString();
            this.list = in.createTypedArrayList(StoreListDto.CREATOR);
        }

        public static final Parcelable.Creator<FootPrintBean> CREATOR = new Parcelable.Creator<FootPrintBean>() {
            @Override
            public FootPrintBean createFromParcel(Parcel source) {
                return new FootPrintBean(source);
            }

            @Override
            public FootPrintBean[] newArray(int size) {
                return new FootPrintBean[size];
            }
        };
    }

    /**
     * Optional. Long presses are consumed even when it is unset.
     */
    OnDelListener onDelListener;

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public interface OnDelListener {
        /**
         * Receives the StoreListDto at the long-pressed position of a nested list.
         */
        void onDel(StoreListDto item);
    }
}
