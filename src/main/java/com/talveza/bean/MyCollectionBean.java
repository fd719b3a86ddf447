/*
 * Holds two lists of store entries, deliveryOkList and deliveryNotList, and makes both Parcelable.
 * Both lists are written with writeTypedList and rebuilt with the same StoreListDto.CREATOR, with
 * deliveryOkList first.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.StoreListDto;

import java.util.List;

public class MyCollectionBean implements Parcelable {

    List<StoreListDto> deliveryOkList;

    List<StoreListDto> deliveryNotList;

    public List<StoreListDto> getDeliveryOkList() {
        return deliveryOkList;
    }

    public void setDeliveryOkList(List<StoreListDto> deliveryOkList) {
        this.deliveryOkList = deliveryOkList;
    }

    public List<StoreListDto> getDeliveryNotList() {
        return deliveryNotList;
    }

    public void setDeliveryNotList(List<StoreListDto> deliveryNotList) {
        this.deliveryNotList = deliveryNotList;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists share one element type, so swapping this order in only the writer or only one
        // reader would not throw; the two lists would just trade places.
        dest.writeTypedList(this.deliveryOkList);
        dest.writeTypedList(this.deliveryNotList);
    }

    public void readFromParcel(Parcel source) {
        this.deliveryOkList = source.createTypedArrayList(StoreListDto.CREATOR);
        this.deliveryNotList = source.createTypedArrayList(StoreListDto.CREATOR);
    }

    public MyCollectionBean() {
    }

    protected MyCollectionBean(Parcel in) {
        // Each read creates a new ArrayList, so the rebuilt object never shares a list instance
        // with the object that was written.
        this.deliveryOkList = in.createTypedArrayList(StoreListDto.CREATOR);
        this.deliveryNotList = in.createTypedArrayList(StoreListDto.CREATOR);
    }

    public static final Parcelable.Creator<MyCollectionBean> CREATOR = new Parcelable.Creator<MyCollectionBean>() {
        @Override
        public MyCollectionBean createFromParcel(Parcel source) {
            return new MyCollectionBean(source);
        }

        @Override
        public MyCollectionBean[] newArray(int size) {
            return new MyCollectionBean[size];
        }
    };
}
