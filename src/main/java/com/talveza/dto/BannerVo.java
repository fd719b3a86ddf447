/*
 * Describes one banner, made of an image address, a link type and the value that goes with that
 * type, all strings, and parcels them in that order. The three writes and the two matching readers
 * must stay aligned. A swapped pair of strings would deserialize without error but with the wrong
 * meaning, for example with the link type landing in bannerUrl.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerVo implements Parcelable {
    /** 广告url */
    String bannerUrl;
    /** banner连接类型 */
    String bannerType;
    /** banner连接类型对应的值 */
    String bannerTypeValue;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerTypeValue() {
        return bannerTypeValue;
    }

    public void setBannerTypeValue(String bannerTypeValue) {
        this.bannerTypeValue = bannerTypeValue;
    }

    public static final Creator<BannerVo> CREATOR = new Creator<BannerVo>() {
        @Override
        public BannerVo createFromParcel(Parcel in) {
            return new BannerVo(in);
        }

        @Override
        public BannerVo[] newArray(int size) {
            return new BannerVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here; writeString records them, so readString returns null
        // again.
        dest.writeString(this.bannerUrl);
        dest.writeString(this.bannerType);
        dest.writeString(this.bannerTypeValue);
    }

    /**
     * Refills an existing instance in place, in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.bannerUrl = source.readString();
        this.bannerType = source.readString();
        this.bannerTypeValue = source.readString();
    }

    public BannerVo() {
    }

    protected BannerVo(Parcel in) {
        this.bannerUrl = in.readString();
        this.bannerType = in.readString();
        this.bannerTypeValue = in.readString();
    }
}
