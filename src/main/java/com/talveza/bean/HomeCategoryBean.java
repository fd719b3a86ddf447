/*
 * Groups three lists, of category grid entries, full category entries and banners, and makes them
 * Parcelable. Each list is written with writeTypedList and rebuilt with createTypedArrayList using
 * its element type's CREATOR. The order is grid, all, banners, and it must match in writeToParcel,
 * the Parcel constructor and readFromParcel.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.BannerVo;
import com.talveza.dto.StoreCategoryAllVo;
import com.talveza.dto.StoreCategoryGridVo;

import java.util.List;

public class HomeCategoryBean implements Parcelable {

    public HomeCategoryBean() {
    }

    /**
     * The fields are declared further down, but their placement does not matter here: they have no
     * initializers, so nothing resets them after this constructor sets them.
     */
    protected HomeCategoryBean(Parcel in) {
        storeCategoryGridVos = in.createTypedArrayList(StoreCategoryGridVo.CREATOR);
        storeCategoryAllVos = in.createTypedArrayList(StoreCategoryAllVo.CREATOR);
        bannerVos = in.createTypedArrayList(BannerVo.CREATOR);
    }

    public static final Creator<HomeCategoryBean> CREATOR = new Creator<HomeCategoryBean>() {
        @Override
        public HomeCategoryBean createFromParcel(Parcel in) {
            return new HomeCategoryBean(in);
        }

        @Override
        public HomeCategoryBean[] newArray(int size) {
            return new HomeCategoryBean[size];
        }
    };

    /**
     * A null list is written as a count of -1 and read back as null, so callers must allow for a
     * null list after a round trip.
     */
    List<StoreCategoryGridVo> storeCategoryGridVos;

    List<StoreCategoryAllVo> storeCategoryAllVos;

    List<BannerVo> bannerVos;

    public List<StoreCategoryGridVo> getStoreCategoryGridVos() {
        return storeCategoryGridVos;
    }

    public void setStoreCategoryGridVos(List<StoreCategoryGridVo> storeCategoryGridVos) {
        this.storeCategoryGridVos = storeCategoryGridVos;
    }

    public List<StoreCategoryAllVo> getStoreCategoryAllVos() {
        return storeCategoryAllVos;
    }

    public void setStoreCategoryAllVos(List<StoreCategoryAllVo> storeCategoryAllVos) {
        this.storeCategoryAllVos = storeCategoryAllVos;
    }

    public List<BannerVo> getBannerVos() {
        return bannerVos;
    }

    public void setBannerVos(List<BannerVo> bannerVos) {
        this.bannerVos = bannerVos;
    }

    /**
     * Returns the same CREATOR instance the static field holds.
     */
    public static Creator<HomeCategoryBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.storeCategoryGridVos);
        dest.writeTypedList(this.storeCategoryAllVos);
        dest.writeTypedList(this.bannerVos);
    }

    public void readFromParcel(Parcel source) {
        this.storeCategoryGridVos = source.createTypedArrayList(StoreCategoryGridVo.CREATOR);
        this.storeCategoryAllVos = source.createTypedArrayList(StoreCategoryAllVo.CREATOR);
        this.bannerVos = source.createTypedArrayList(BannerVo.CREATOR);
    }
}
