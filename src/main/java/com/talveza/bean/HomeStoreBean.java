/*
 * Holds a list of store entries and a list of string ids and makes both Parcelable, writing the
 * store list first and the ids second. HomeStoreListBean in the same package holds the same two
 * fields but parcels the ids first, so a Parcel written by one cannot be read by the other.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.StoreListDto;

import java.util.List;

public class HomeStoreBean implements Parcelable {

    List<StoreListDto> storeList;

    List<String> ids;

    public List<StoreListDto> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListDto> storeList) {
        this.storeList = storeList;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.storeList);
        // writeStringList and createStringArrayList pair up. A null ids list is read back as null,
        // and each string, including a null entry, keeps its position.
        dest.writeStringList(this.ids);
    }

    public void readFromParcel(Parcel source) {
        this.storeList = source.createTypedArrayList(StoreListDto.CREATOR);
        this.ids = source.createStringArrayList();
    }

    public HomeStoreBean() {
    }

    protected HomeStoreBean(Parcel in) {
        this.storeList = in.createTypedArrayList(StoreListDto.CREATOR);
        this.ids = in.createStringArrayList();
    }

    public static final Parcelable.Creator<HomeStoreBean> CREATOR = new Parcelable.Creator<HomeStoreBean>() {
        @Override
        public HomeStoreBean createFromParcel(Parcel source) {
            return new HomeStoreBean(source);
        }

        @Override
        public HomeStoreBean[] newArray(int size) {
            return new HomeStoreBean[size];
        }
    };
}
