/*
 * Describes one store category (id, image URL, name, owning store ids) together with a list of
 * child StoreCategoryAllVo entries, and moves it through a Parcel. writeToParcel writes the four
 * strings and then the typed child list. The Parcel constructor and readFromParcel read them back
 * in the same order, rebuilding the children through StoreCategoryAllVo.CREATOR.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreCategoryGridVo implements Parcelable {
    //分类id
    String categoryId;
    //分类url
    String categoryUrl;
    //分类名称
    String categoryName;
    //店铺id (所属店铺id)
    String storeIds;
    /**
     * Child categories. This may be null, and null survives a Parcel round trip because
     * writeTypedList marks it with a length of -1, which createTypedArrayList turns back into
     * null.
     */
    List<StoreCategoryAllVo> sonList;


    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public List<StoreCategoryAllVo> getSonList() {
        return sonList;
    }

    public void setSonList(List<StoreCategoryAllVo> sonList) {
        this.sonList = sonList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryUrl);
        dest.writeString(this.categoryName);
        dest.writeString(this.storeIds);
        // Writes the length and then each element through its own writeToParcel, without class
        // names, so the reader must name the element type via StoreCategoryAllVo.CREATOR.
        dest.writeTypedList(this.sonList);
    }

    public void readFromParcel(Parcel source) {
        this.categoryId = source.readString();
        this.categoryUrl = source.readString();
        this.categoryName = source.readString();
        this.storeIds = source.readString();
        // Builds a new ArrayList, replacing any list held before rather than adding to it.
        this.sonList = source.createTypedArrayList(StoreCategoryAllVo.CREATOR);
    }

    public StoreCategoryGridVo() {
    }

    protected StoreCategoryGridVo(Parcel in) {
        this.categoryId = in.readString();
        this.categoryUrl = in.readString();
        this.categoryName = in.readString();
        this.storeIds = in.readString();
        this.sonList = in.createTypedArrayList(StoreCategoryAllVo.CREATOR);
    }

    public static final Parcelable.Creator<StoreCategoryGridVo> CREATOR = new Parcelable.Creator<StoreCategoryGridVo>() {
        @Override
        public StoreCategoryGridVo createFromParcel(Parcel source) {
            return new StoreCategoryGridVo(source);
        }

        @Override
        public StoreCategoryGridVo[] newArray(int size) {
            return new StoreCategoryGridVo[size];
        }
    };
}
