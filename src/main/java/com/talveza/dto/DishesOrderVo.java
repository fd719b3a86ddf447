/*
 * One dish line in an order summary, a name plus a count, parcelled as a string followed by an
 * int.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单列表中的餐品：名称和数量。
 */
public class DishesOrderVo implements Parcelable {

    String name;
    int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor must read name, then count, to match this order. The count passes
        // through as a plain int, so zero or negative values travel unchanged.
        dest.writeString(this.name);
        dest.writeInt(this.count);
    }

    protected DishesOrderVo(Parcel in) {
        this.name = in.readString();
        this.count = in.readInt();
    }

    public static final Creator<DishesOrderVo> CREATOR = new Creator<DishesOrderVo>() {
        @Override
        public DishesOrderVo createFromParcel(Parcel source) {
            return new DishesOrderVo(source);
        }

        @Override
        public DishesOrderVo[] newArray(int size) {
            return new DishesOrderVo[size];
        }
    };
}
