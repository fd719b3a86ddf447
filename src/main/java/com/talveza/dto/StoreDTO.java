/*
 * Holds a store's listing data and passes it between components as a Parcel: identity, images,
 * BigDecimal amounts, location, sales, business status, delivery and meal times, and flags.
 * writeToParcel fixes the field order. The Parcel constructor used by CREATOR and readFromParcel
 * repeat that order exactly, decoding BigDecimals through Java serialization and booleans from
 * single bytes. Any field change has to be made in all three places at once, or every value after
 * the change is read into the wrong field.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 店铺dto
 */

public class StoreDTO implements Parcelable {


    private long storeId;
    private String storeName;
    private String avatar;
    private String statusDescription;
    /**
     * The BigDecimal fields may be null. They are written with writeSerializable, which records
     * null and hands it back as null on read.
     */
    private BigDecimal minConsumption;
    private BigDecimal star;
    /**
     * The coordinates are plain doubles parceled with writeDouble, so they round-trip exactly.
     */
    private double lat;
    private double lng;
    private long sales;
    private String announcement;
    private int businessStatus;
    private String backgroundImage;
    private String timeInterval;
    private BigDecimal deliveryPrice;
    private long mealTime;
    /**
     * Because the field name carries the is prefix, the getter is isNewStore and the setter is
     * setNewStore.
     */
    private boolean isNewStore;
    private long deliveryTime;
    private String storePhone;
    private boolean orderIsLiveBroadCast;
    /**
     * This is kept as an int and parceled with writeInt, so any value, not just 0 and 1,
     * round-trips unchanged.
     */
    private int isFavorites;
    //人均消费
    private BigDecimal capita;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public BigDecimal getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(BigDecimal minConsumption) {
        this.minConsumption = minConsumption;
    }

    public BigDecimal getStar() {
        return star;
    }

    public void setStar(BigDecimal star) {
        this.star = star;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getSales() {
        return sales;
    }

    public void setSales(long sales) {
        this.sales = sales;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(BigDecimal deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public long getMealTime() {
        return mealTime;
    }

    public void setMealTime(long mealTime) {
        this.mealTime = mealTime;
    }

    public boolean isNewStore() {
        return isNewStore;
    }

    /**
     * The field is assigned without this because the parameter name newStore differs from the
     * field name isNewStore.
     */
    public void setNewStore(boolean newStore) {
        isNewStore = newStore;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public boolean isOrderIsLiveBroadCast() {
        return orderIsLiveBroadCast;
    }

    public void setOrderIsLiveBroadCast(boolean orderIsLiveBroadCast) {
        this.orderIsLiveBroadCast = orderIsLiveBroadCast;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }

    public BigDecimal getCapita() {
        return capita;
    }

    public void setCapita(BigDecimal capita) {
        this.capita = capita;
    }

    public StoreDTO() {
    }

    /**
     * Returns 0 because no field is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.avatar);
        dest.writeString(this.statusDescription);
        // BigDecimal is written through Java serialization, which stores class information and
        // takes more bytes than the primitive fields around it.
        dest.writeSerializable(this.minConsumption);
        dest.writeSerializable(this.star);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.sales);
        dest.writeString(this.announcement);
        dest.writeInt(this.businessStatus);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.timeInterval);
        dest.writeSerializable(this.deliveryPrice);
        dest.writeLong(this.mealTime);
        // True is stored as byte 1 and false as 0. The readers map any nonzero byte to true, so 1
        // gives true and 0 gives false.
        dest.writeByte(this.isNewStore ? (byte) 1 : (byte) 0);
        dest.writeLong(this.deliveryTime);
        dest.writeString(this.storePhone);
        dest.writeByte(this.orderIsLiveBroadCast ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isFavorites);
        dest.writeSerializable(this.capita);
    }

    /**
     * Overwrites every field of this existing instance from a Parcel positioned at the start of
     * data written by writeToParcel. Reading from any other position misaligns all later fields.
     */
    public void readFromParcel(Parcel source) {
        this.storeId = source.readLong();
        this.storeName = source.readString();
        this.avatar = source.readString();
        this.statusDescription = source.readString();
        // The cast expects the serialized object to be a BigDecimal or null; a Parcel holding
        // another type at this spot throws ClassCastException.
        this.minConsumption = (BigDecimal) source.readSerializable();
        this.star = (BigDecimal) source.readSerializable();
        this.lat = source.readDouble();
        this.lng = source.readDouble();
        this.sales = source.readLong();
        this.announcement = source.readString();
        this.businessStatus = source.readInt();
        this.backgroundImage = source.readString();
        this.timeInterval = source.readString();
        this.deliveryPrice = (BigDecimal) source.readSerializable();
        this.mealTime = source.readLong();
        this.isNewStore = source.readByte() != 0;
        this.deliveryTime = source.readLong();
        this.storePhone = source.readString();
        this.orderIsLiveBroadCast = source.readByte() != 0;
        this.isFavorites = source.readInt();
        this.capita = (BigDecimal) source.readSerializable();
    }

    /**
     * Called by CREATOR. It reads the same 21 values in the same order as readFromParcel, but into
     * a fresh object.
     */
    protected StoreDTO(Parcel in) {
        this.storeId = in.readLong();
        this.storeName = in.readString();
        this.avatar = in.readString();
        this.statusDescription = in.readString();
        this.minConsumption = (BigDecimal) in.readSerializable();
        this.star = (BigDecimal) in.readSerializable();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.sales = in.readLong();
        this.announcement = in.readString();
        this.businessStatus = in.readInt();
        this.backgroundImage = in.readString();
        this.timeInterval = in.readString();
        this.deliveryPrice = (BigDecimal) in.readSerializable();
        this.mealTime = in.readLong();
        this.isNewStore = in.readByte() != 0;
        this.deliveryTime = in.readLong();
        this.storePhone = in.readString();
        this.orderIsLiveBroadCast = in.readByte() != 0;
        this.isFavorites = in.readInt();
        this.capita = (BigDecimal) in.readSerializable();
    }

    /**
     * Android reads this public static creator by name to rebuild StoreDTO objects, for example
     * when StoreListDto reads its store through readParcelable.
     */
    public static final Creator<StoreDTO> CREATOR = new Creator<StoreDTO>() {
        @Override
        public StoreDTO createFromParcel(Parcel source) {
            return new StoreDTO(source);
        }

        @Override
        public StoreDTO[] newArray(int size) {
            return new StoreDTO[size];
        }
    };
}
