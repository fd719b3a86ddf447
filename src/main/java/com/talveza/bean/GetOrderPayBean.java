/*
 * Carries an amount, a store name, an order id and a long value named priceTime for an order
 * payment, and makes them Parcelable. Parcel has no direct method for a BigDecimal, so the amount
 * travels through Java serialization while the other fields use string and long writes. The Parcel
 * order is price, storeName, orderId, priceTime in the writer and in both readers.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class GetOrderPayBean implements Parcelable {

    BigDecimal price;

    String storeName;

    String orderId;

    long priceTime;

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getPriceTime() {
        return priceTime;
    }

    public void setPriceTime(long priceTime) {
        this.priceTime = priceTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable stores the BigDecimal as serialized bytes, keeping its exact digits
        // and scale instead of converting it to a double.
        dest.writeSerializable(this.price);
        dest.writeString(this.storeName);
        dest.writeString(this.orderId);
        dest.writeLong(this.priceTime);
    }

    public void readFromParcel(Parcel source) {
        this.price = (BigDecimal) source.readSerializable();
        this.storeName = source.readString();
        this.orderId = source.readString();
        this.priceTime = source.readLong();
    }

    public GetOrderPayBean() {
    }

    protected GetOrderPayBean(Parcel in) {
        // readSerializable returns a Serializable, so the cast is needed; a null price written
        // above comes back as null.
        this.price = (BigDecimal) in.readSerializable();
        this.storeName = in.readString();
        this.orderId = in.readString();
        this.priceTime = in.readLong();
    }

    public static final Parcelable.Creator<GetOrderPayBean> CREATOR = new Parcelable.Creator<GetOrderPayBean>() {
        @Override
        public GetOrderPayBean createFromParcel(Parcel source) {
            return new GetOrderPayBean(source);
        }

        @Override
        public GetOrderPayBean[] newArray(int size) {
            return new GetOrderPayBean[size];
        }
    };
}
