/*
 * Holds one priced, stocked specification linked to a dish id and carries it across Android Parcel
 * boundaries. writeToParcel flattens the eight fields in a fixed order. The Parcel constructor
 * used by CREATOR and readFromParcel both read them back in that same order, so all three must be
 * edited together whenever a field is added, removed or reordered.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecificationDTO implements Parcelable {

    private long specificationId;
    private long dishesId;
    private String name;
    private double price;
    private double activityPrice;
    private long stock;
    private long defaultStock;
    private double balePrice;

    public long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }

    public long getDishesId() {
        return dishesId;
    }

    public void setDishesId(long dishesId) {
        this.dishesId = dishesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public long getDefaultStock() {
        return defaultStock;
    }

    public void setDefaultStock(long defaultStock) {
        this.defaultStock = defaultStock;
    }

    public double getBalePrice() {
        return balePrice;
    }

    public void setBalePrice(double balePrice) {
        this.balePrice = balePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: long, long, String, double, double, long, long,
        // double. A reader that skips or swaps one entry shifts every later value, for example
        // reading the price bytes into activityPrice.
        dest.writeLong(this.specificationId);
        dest.writeLong(this.dishesId);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeDouble(this.activityPrice);
        dest.writeLong(this.stock);
        dest.writeLong(this.defaultStock);
        dest.writeDouble(this.balePrice);
    }

    /**
     * Refills this existing instance from a Parcel positioned at data written by writeToParcel,
     * overwriting every field; unlike CREATOR it creates no new object.
     */
    public void readFromParcel(Parcel source) {
        this.specificationId = source.readLong();
        this.dishesId = source.readLong();
        this.name = source.readString();
        this.price = source.readDouble();
        this.activityPrice = source.readDouble();
        this.stock = source.readLong();
        this.defaultStock = source.readLong();
        this.balePrice = source.readDouble();
    }

    public SpecificationDTO() {
    }

    /**
     * Builds a fresh instance from a Parcel for CREATOR, reading field for field exactly as
     * readFromParcel does.
     */
    protected SpecificationDTO(Parcel in) {
        this.specificationId = in.readLong();
        this.dishesId = in.readLong();
        this.name = in.readString();
        this.price = in.readDouble();
        this.activityPrice = in.readDouble();
        this.stock = in.readLong();
        this.defaultStock = in.readLong();
        this.balePrice = in.readDouble();
    }

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<SpecificationDTO> CREATOR = new Parcelable.Creator<SpecificationDTO>() {
        @Override
        public SpecificationDTO createFromParcel(Parcel source) {
            return new SpecificationDTO(source);
        }

        @Override
        public SpecificationDTO[] newArray(int size) {
            return new SpecificationDTO[size];
        }
    };
}
