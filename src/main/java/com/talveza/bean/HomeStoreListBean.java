/*
 * Holds a list of string ids and a list of store entries and makes both Parcelable, writing the
 * ids before the store list. writeToParcel, the Parcel constructor behind CREATOR and
 * readFromParcel all use that order. If any one of them swapped it, the string reader would
 * consume the store list's data.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.StoreListDto;

import java.util.List;

public class HomeStoreListBean implements Parcelable {

    List<String> ids;

    List<StoreListDto> storeList;


    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<StoreListDto> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListDto> storeList) {
        this.storeList = storeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.ids);
        dest.writeTypedList(this.storeList);
    }

    public void readFromParcel(Parcel source) {
        this.ids = source.createStringArrayList();
        // The store entries are rebuilt one by one through StoreListDto.CREATOR into a new
        // ArrayList, which replaces whatever list the field held.
        this.storeList = source.createTypedArrayList(StoreListDto.CREATOR);
    }

    public HomeStoreListBean() {
    }

    protected HomeStoreListBean(Parcel in) {
        this.ids = in.createStringArrayList();
        this.storeList = in.createTypedArrayList(StoreListDto.CREATOR);
    }

    public static final Parcelable.Creator<HomeStoreListBean> CREATOR = new Parcelable.Creator<HomeStoreListBean>() {
        @Override
        public HomeStoreListBean createFromParcel(Parcel source) {
            return new HomeStoreListBean(source);
        }

        @Override
        public HomeStoreListBean[] newArray(int size) {
            return new HomeStoreListBean[size];
        }
    };
}
