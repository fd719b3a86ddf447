/*
 * A latitude and longitude pair for a shop or rider that can pass between components as a
 * Parcelable.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 位置（店铺、骑手）。
 */
public class AddressDO implements Parcelable {

    double lat;
    double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // lat is written before lng, and the constructor reads them back in that order; swapping
        // either side would transpose the coordinates.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    protected AddressDO(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    public static final Creator<AddressDO> CREATOR = new Creator<AddressDO>() {
        @Override
        public AddressDO createFromParcel(Parcel source) {
            return new AddressDO(source);
        }

        @Override
        public AddressDO[] newArray(int size) {
            return new AddressDO[size];
        }
    };
}
