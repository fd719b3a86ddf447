/*
 * Carries one coupon's data and can pass between Android components as a Parcelable: writeToParcel
 * flattens the fields, and the protected constructor, reached through CREATOR, rebuilds them in
 * the same order.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券。tags为逗号分隔的编码（-1已过期 0无门槛 1新人优惠 2分享优惠）。
 */
public class CouponListBean implements Parcelable {

    String id;
    double price;
    String name;
    String tags;
    String rule;
    String startTime;
    String finishTime;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false; on reading, any nonzero byte counts
     * as true.
     */
    boolean expired;

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }

    public String getRule() {
        return rule;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public boolean isExpired() {
        return expired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: it must match the constructor's read order field for
        // field, or each later value lands in the wrong field.
        dest.writeString(this.id);
        dest.writeDouble(this.price);
        dest.writeString(this.name);
        dest.writeString(this.tags);
        dest.writeString(this.rule);
        dest.writeString(this.startTime);
        dest.writeString(this.finishTime);
        dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, so a new field has to go at the
     * same position in both methods.
     */
    protected CouponListBean(Parcel in) {
        this.id = in.readString();
        this.price = in.readDouble();
        this.name = in.readString();
        this.tags = in.readString();
        this.rule = in.readString();
        this.startTime = in.readString();
        this.finishTime = in.readString();
        this.expired = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<CouponListBean> CREATOR = new Parcelable.Creator<CouponListBean>() {
        @Override
        public CouponListBean createFromParcel(Parcel source) {
            return new CouponListBean(source);
        }

        @Override
        public CouponListBean[] newArray(int size) {
            return new CouponListBean[size];
        }
    };
}
