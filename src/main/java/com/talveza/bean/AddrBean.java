/*
 * A parcelable delivery address: a contact name, title, phone, tag, coordinates, address text and
 * house number. Writing and reading the parcel use the same field order, so the object can pass
 * between pages in an intent.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址。appellation 1先生 2女士；tag 0无 1家 2公司 3学校。
 */
public class AddrBean implements Parcelable {

    /**
     * The constructor's argument order is the parcel order; any field added must go into both
     * places in the same position.
     */
    String addressId;
    String username;
    long appellation;
    String phone;
    long tag;
    /**
     * Latitude and longitude are kept as separate doubles, with the address text written between
     * them in the parcel.
     */
    double receiverLat;
    String address;
    double receiverLng;
    String houseNumber;

    public AddrBean(String addressId, String username, long appellation, String phone, long tag, double receiverLat, String address, double receiverLng, String houseNumber) {
        this.addressId = addressId;
        this.username = username;
        this.appellation = appellation;
        this.phone = phone;
        this.tag = tag;
        this.receiverLat = receiverLat;
        this.address = address;
        this.receiverLng = receiverLng;
        this.houseNumber = houseNumber;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getUsername() {
        return username;
    }

    public long getAppellation() {
        return appellation;
    }

    public String getPhone() {
        return phone;
    }

    public long getTag() {
        return tag;
    }

    public double getReceiverLat() {
        return receiverLat;
    }

    public String getAddress() {
        return address;
    }

    public double getReceiverLng() {
        return receiverLng;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly, or values
        // land in the wrong fields.
        dest.writeString(this.addressId);
        dest.writeString(this.username);
        dest.writeLong(this.appellation);
        dest.writeString(this.phone);
        dest.writeLong(this.tag);
        dest.writeDouble(this.receiverLat);
        dest.writeString(this.address);
        dest.writeDouble(this.receiverLng);
        dest.writeString(this.houseNumber);
    }

    protected AddrBean(Parcel in) {
        // Java evaluates arguments left to right, so these reads happen in the order they were
        // written: string, string, long, string, long, double, string, double, string.
        this(in.readString(), in.readString(), in.readLong(), in.readString(), in.readLong(), in.readDouble(), in.readString(), in.readDouble(), in.readString());
    }

    /**
     * Android uses this CREATOR to rebuild AddrBean from a parcel; it must be public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AddrBean> CREATOR = new Parcelable.Creator<AddrBean>() {
        @Override
        public AddrBean createFromParcel(Parcel source) {
            return new AddrBean(source);
        }

        @Override
        public AddrBean[] newArray(int size) {
            return new AddrBean[size];
        }
    };
}
