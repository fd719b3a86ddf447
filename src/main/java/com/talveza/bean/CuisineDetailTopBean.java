/*
 * Holds one store, a list of dishes and a list of store entries, and flattens them to an Android
 * Parcel so the three can travel together between components. writeToParcel writes the fields in a
 * fixed order, and both the Parcel constructor used by CREATOR and readFromParcel read them back
 * in that same order. Adding or reordering a field means changing all three places together.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.DishDTO;
import com.talveza.dto.StoreDTO;
import com.talveza.dto.StoreListDto;

import java.util.List;

public class CuisineDetailTopBean implements Parcelable {

    StoreDTO store;

    private List<DishDTO> list;

    private List<StoreListDto> storeList;

    public StoreDTO getStore() {
        return store;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    public List<DishDTO> getList() {
        return list;
    }

    public void setList(List<DishDTO> list) {
        this.list = list;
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
        // writeParcelable records the value's class name so readParcelable can rebuild it; a null
        // store is written as a null marker and read back as null.
        dest.writeParcelable(this.store, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.storeList);
    }

    public void readFromParcel(Parcel source) {
        this.store = source.readParcelable(StoreDTO.class.getClassLoader());
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.list = source.createTypedArrayList(DishDTO.CREATOR);
        this.storeList = source.createTypedArrayList(StoreListDto.CREATOR);
    }

    public CuisineDetailTopBean() {
    }

    protected CuisineDetailTopBean(Parcel in) {
        this.store = in.readParcelable(StoreDTO.class.getClassLoader());
        this.list = in.createTypedArrayList(DishDTO.CREATOR);
        this.storeList = in.createTypedArrayList(StoreListDto.CREATOR);
    }

    public static final Parcelable.Creator<CuisineDetailTopBean> CREATOR = new Parcelable.Creator<CuisineDetailTopBean>() {
        @Override
        public CuisineDetailTopBean createFromParcel(Parcel source) {
            return new CuisineDetailTopBean(source);
        }

        @Override
        public CuisineDetailTopBean[] newArray(int size) {
            return new CuisineDetailTopBean[size];
        }
    };
}
