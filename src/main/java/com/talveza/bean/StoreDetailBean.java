/*
 * Bundles a store, its dishes, a favourite flag and an estimated delivery time into a Parcelable.
 * The four fields are written and read in one fixed order, shared by writeToParcel, the Parcel
 * constructor and readFromParcel.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.DishesDTO;
import com.talveza.dto.StoreDTO;

import java.util.List;

public class StoreDetailBean implements Parcelable {

    private StoreDTO store;//商家信息
    private List<DishesDTO> dishesList;//菜品信息
    /**
     * The favourite flag is an int, not a boolean. This class puts no limit on its value, and it
     * travels through writeInt and readInt.
     */
    private int isFavorites;//是否收藏商家
    private String estimatedDeliveryTime;//预计送达时间

    public StoreDTO getStore() {
        return store;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    public List<DishesDTO> getDishesList() {
        return dishesList;
    }

    public void setDishesList(List<DishesDTO> dishesList) {
        this.dishesList = dishesList;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The store is a nested Parcelable written with its class name, so reading it back uses
        // StoreDTO's class loader. A null store comes back as null.
        dest.writeParcelable(this.store, flags);
        // The dish list is written as its size followed by its elements, or -1 when it is null.
        // Reading it needs DishesDTO.CREATOR.
        dest.writeTypedList(this.dishesList);
        dest.writeInt(this.isFavorites);
        dest.writeString(this.estimatedDeliveryTime);
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.store = source.readParcelable(StoreDTO.class.getClassLoader());
        this.dishesList = source.createTypedArrayList(DishesDTO.CREATOR);
        this.isFavorites = source.readInt();
        this.estimatedDeliveryTime = source.readString();
    }

    public StoreDetailBean() {
    }

    /**
     * Reads the fields in writeToParcel order. CREATOR calls this constructor.
     */
    protected StoreDetailBean(Parcel in) {
        this.store = in.readParcelable(StoreDTO.class.getClassLoader());
        this.dishesList = in.createTypedArrayList(DishesDTO.CREATOR);
        this.isFavorites = in.readInt();
        this.estimatedDeliveryTime = in.readString();
    }

    /**
     * The Android parcel machinery finds this public static final CREATOR field to rebuild beans
     * and to allocate arrays of them.
     */
    public static final Parcelable.Creator<StoreDetailBean> CREATOR = new Parcelable.Creator<StoreDetailBean>() {
        @Override
        public StoreDetailBean createFromParcel(Parcel source) {
            return new StoreDetailBean(source);
        }

        @Override
        public StoreDetailBean[] newArray(int size) {
            return new StoreDetailBean[size];
        }
    };
}
