/*
 * Bundles a single dish, its list of appraisals and its store into one Parcelable so the three can
 * be passed together between Android components. The Parcel layout is dish, appraisal list, store.
 * writeToParcel, the Parcel constructor and readFromParcel must all keep that order, because
 * Parcel fields carry no names and a mismatch reads bytes into the wrong field.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.AppraiseDTO;
import com.talveza.dto.DishDTO;
import com.talveza.dto.StoreDTO;

import java.util.List;

public class DishesDetaillBean implements Parcelable {

    private DishDTO dishes;//菜品

    private List<AppraiseDTO> appraiseVOList;//评论

    private StoreDTO storeDTO;

    public DishDTO getDishes() {
        return dishes;
    }

    public void setDishes(DishDTO dishes) {
        this.dishes = dishes;
    }

    public List<AppraiseDTO> getAppraiseVOList() {
        return appraiseVOList;
    }

    public void setAppraiseVOList(List<AppraiseDTO> appraiseVOList) {
        this.appraiseVOList = appraiseVOList;
    }

    public StoreDTO getStoreDTO() {
        return storeDTO;
    }

    public void setStoreDTO(StoreDTO storeDTO) {
        this.storeDTO = storeDTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dishes, flags);
        dest.writeTypedList(this.appraiseVOList);
        // The store is written after the list, so both readers must also read it after the list.
        dest.writeParcelable(this.storeDTO, flags);
    }

    public void readFromParcel(Parcel source) {
        this.dishes = source.readParcelable(DishDTO.class.getClassLoader());
        // The list is rebuilt through AppraiseDTO.CREATOR, and a null list written above comes
        // back as null.
        this.appraiseVOList = source.createTypedArrayList(AppraiseDTO.CREATOR);
        this.storeDTO = source.readParcelable(StoreDTO.class.getClassLoader());
    }

    /**
     * The no-argument constructor leaves every field null until the setters are called.
     */
    public DishesDetaillBean() {
    }

    protected DishesDetaillBean(Parcel in) {
        this.dishes = in.readParcelable(DishDTO.class.getClassLoader());
        this.appraiseVOList = in.createTypedArrayList(AppraiseDTO.CREATOR);
        this.storeDTO = in.readParcelable(StoreDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<DishesDetaillBean> CREATOR = new Parcelable.Creator<DishesDetaillBean>() {
        @Override
        public DishesDetaillBean createFromParcel(Parcel source) {
            return new DishesDetaillBean(source);
        }

        @Override
        public DishesDetaillBean[] newArray(int size) {
            return new DishesDetaillBean[size];
        }
    };
}
