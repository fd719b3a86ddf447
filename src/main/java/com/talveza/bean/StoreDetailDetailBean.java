/*
 * Holds six display strings for a store, covering its name, address, phone, images, delivery time
 * interval and category, and parcels them. All six go through writeString and readString in the
 * same order in writeToParcel, the Parcel constructor and readFromParcel. Because every slot is a
 * string, swapping two reads raises no error; it just puts, say, the phone number into the address
 * field.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreDetailDetailBean implements Parcelable {

    private String storeName;//商家名称
    private String address;//详细地址
    private String storePhone;//商家电话
    /**
     * The images are held in one string. This class neither splits nor parses it.
     */
    private String images;//图片
    /**
     * The delivery time interval stays free text. No parsing or range check happens here.
     */
    private String timeInterval;//配送时间
    private String categoryMaster;//商家分类

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getCategoryMaster() {
        return categoryMaster;
    }

    public void setCategoryMaster(String categoryMaster) {
        this.categoryMaster = categoryMaster;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns 0 because no field needs special parcel handling such as file descriptors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so a null value passes through and reads back as null.
        dest.writeString(this.storeName);
        dest.writeString(this.address);
        dest.writeString(this.storePhone);
        dest.writeString(this.images);
        dest.writeString(this.timeInterval);
        dest.writeString(this.categoryMaster);
    }

    /**
     * Refills an existing instance. It must read in exactly the order of writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.storeName = source.readString();
        this.address = source.readString();
        this.storePhone = source.readString();
        this.images = source.readString();
        this.timeInterval = source.readString();
        this.categoryMaster = source.readString();
    }

    /**
     * The no-argument constructor leaves all six strings null until the setters fill them.
     */
    public StoreDetailDetailBean() {
    }

    /**
     * Reads the fields in writeToParcel order. CREATOR calls this constructor.
     */
    protected StoreDetailDetailBean(Parcel in) {
        this.storeName = in.readString();
        this.address = in.readString();
        this.storePhone = in.readString();
        this.images = in.readString();
        this.timeInterval = in.readString();
        this.categoryMaster = in.readString();
    }

    /**
     * The Android parcel machinery finds this public static final CREATOR field to rebuild beans
     * and to allocate arrays of them.
     */
    public static final Parcelable.Creator<StoreDetailDetailBean> CREATOR = new Parcelable.Creator<StoreDetailDetailBean>() {
        @Override
        public StoreDetailDetailBean createFromParcel(Parcel source) {
            return new StoreDetailDetailBean(source);
        }

        @Override
        public StoreDetailDetailBean[] newArray(int size) {
            return new StoreDetailDetailBean[size];
        }
    };
}
