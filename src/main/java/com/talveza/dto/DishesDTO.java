/*
 * Groups one category with its list of dishes and a per-category dish count, and parcels the three
 * values in the order category, list, count. The Parcel constructor and readFromParcel read back
 * in that same order, rebuilding the list entry by entry through DishDTO.CREATOR.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DishesDTO implements Parcelable {

    // 分类
    private CategoryDTO category;
    // 菜品列表
    private List<DishDTO> dishList;
    // 分类菜品数量
    private int count = 0;

    public CategoryDTO getCategory() {
        return category;
    }

    public void setCategory(CategoryDTO category) {
        this.category = category;
    }

    public List<DishDTO> getDishList() {
        return dishList;
    }

    public void setDishList(List<DishDTO> dishList) {
        this.dishList = dishList;
    }

    /**
     * count is stored on its own and is not derived from dishList, so the two can differ unless
     * the caller keeps them in step.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.category, flags);
        dest.writeTypedList(this.dishList);
        dest.writeInt(this.count);
    }

    public void readFromParcel(Parcel source) {
        // CategoryDTO's class loader is used so the stored class name can be resolved to that
        // class's CREATOR.
        this.category = source.readParcelable(CategoryDTO.class.getClassLoader());
        this.dishList = source.createTypedArrayList(DishDTO.CREATOR);
        this.count = source.readInt();
    }

    public DishesDTO() {
    }

    protected DishesDTO(Parcel in) {
        this.category = in.readParcelable(CategoryDTO.class.getClassLoader());
        this.dishList = in.createTypedArrayList(DishDTO.CREATOR);
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<DishesDTO> CREATOR = new Parcelable.Creator<DishesDTO>() {
        @Override
        public DishesDTO createFromParcel(Parcel source) {
            return new DishesDTO(source);
        }

        @Override
        public DishesDTO[] newArray(int size) {
            return new DishesDTO[size];
        }
    };
}
