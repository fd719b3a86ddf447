/*
 * Bundles one StoreDTO with its AdvertisingDto list, a StoreStarSalesDTO summary, a count and a
 * browse history id, and moves the bundle through a Parcel. The nested store and star/sales
 * objects go through writeParcelable, which stores their class name. The advertising list is
 * written as a typed list without class names. Both readers undo these steps in the same order.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreListDto implements Parcelable {
    StoreDTO store;
    List<AdvertisingDto> advertisings;
    StoreStarSalesDTO storeStarSales;
    int count;
    String browseHistoryId;


    public StoreDTO getStore() {
        return store;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    public List<AdvertisingDto> getAdvertisings() {
        return advertisings;
    }

    public void setAdvertisings(List<AdvertisingDto> advertisings) {
        this.advertisings = advertisings;
    }

    public StoreStarSalesDTO getStoreStarSales() {
        return storeStarSales;
    }

    public void setStoreStarSales(StoreStarSalesDTO storeStarSales) {
        this.storeStarSales = storeStarSales;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBrowseHistoryId() {
        return browseHistoryId;
    }

    public void setBrowseHistoryId(String browseHistoryId) {
        this.browseHistoryId = browseHistoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags down unchanged. A null store is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.store, flags);
        dest.writeTypedList(this.advertisings);
        dest.writeParcelable(this.storeStarSales, flags);
        dest.writeInt(this.count);
        dest.writeString(this.browseHistoryId);
    }

    public void readFromParcel(Parcel source) {
        // The class loader lets readParcelable resolve the class name stored by writeParcelable
        // and find that class's CREATOR.
        this.store = source.readParcelable(StoreDTO.class.getClassLoader());
        // This needs AdvertisingDto.CREATOR because writeTypedList stored no class names; a null
        // list comes back as null.
        this.advertisings = source.createTypedArrayList(AdvertisingDto.CREATOR);
        this.storeStarSales = source.readParcelable(StoreStarSalesDTO.class.getClassLoader());
        this.count = source.readInt();
        this.browseHistoryId = source.readString();
    }

    public StoreListDto() {
    }

    /**
     * Used by CREATOR. It reads the five values in the order writeToParcel wrote them, matching
     * readFromParcel step for step.
     */
    protected StoreListDto(Parcel in) {
        this.store = in.readParcelable(StoreDTO.class.getClassLoader());
        this.advertisings = in.createTypedArrayList(AdvertisingDto.CREATOR);
        this.storeStarSales = in.readParcelable(StoreStarSalesDTO.class.getClassLoader());
        this.count = in.readInt();
        this.browseHistoryId = in.readString();
    }

    public static final Parcelable.Creator<StoreListDto> CREATOR = new Parcelable.Creator<StoreListDto>() {
        @Override
        public StoreListDto createFromParcel(Parcel source) {
            return new StoreListDto(source);
        }

        @Override
        public StoreListDto[] newArray(int size) {
            return new StoreListDto[size];
        }
    };
}
