/*
 * Carries one advertising entry, a store id, an advertising string and an integer weight, and lets
 * Android pass it between components as a Parcel. writeToParcel, the Parcel constructor and
 * readFromParcel must read and write the same three values in the same order: string, string, int.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertisingDto implements Parcelable {
    /** 美食档口id */
    String storeId;
    /** 广告地址 */
    String advertising;
    /** 排序值 */
    int weight;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAdvertising() {
        return advertising;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, and
     * arrays of them, when unparcelling.
     */
    public static final Creator<AdvertisingDto> CREATOR = new Creator<AdvertisingDto>() {
        @Override
        public AdvertisingDto createFromParcel(Parcel in) {
            return new AdvertisingDto(in);
        }

        @Override
        public AdvertisingDto[] newArray(int size) {
            return new AdvertisingDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.advertising);
        dest.writeInt(this.weight);
    }

    /**
     * Refills an existing object instead of making a new one, so its read order must match
     * writeToParcel exactly.
     */
    public void readFromParcel(Parcel source) {
        this.storeId = source.readString();
        this.advertising = source.readString();
        this.weight = source.readInt();
    }

    public AdvertisingDto() {
    }

    protected AdvertisingDto(Parcel in) {
        this.storeId = in.readString();
        this.advertising = in.readString();
        this.weight = in.readInt();
    }
}
