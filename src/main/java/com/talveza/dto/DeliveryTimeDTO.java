/*
 * Models the delivery choices for one day: a day string plus a list of DeliveryTimeBean entries,
 * each a title with a value. Both the outer class and the nested bean are Parcelable. The outer
 * writeToParcel hands the list to writeTypedList, which calls each bean's own writeToParcel, and
 * the readers rebuild the list through DeliveryTimeBean.CREATOR. A change to the bean's field
 * order therefore touches only the bean, while the outer order stays day first, then the list.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryTimeDTO implements Parcelable {

    private String deliveryDay;

    private List<DeliveryTimeBean> deliveryTimeList;

    public String getDeliveryDay() {
        return deliveryDay;
    }

    public void setDeliveryDay(String deliveryDay) {
        this.deliveryDay = deliveryDay;
    }

    public List<DeliveryTimeBean> getDeliveryTimeList() {
        return deliveryTimeList;
    }

    public void setDeliveryTimeList(List<DeliveryTimeBean> deliveryTimeList) {
        this.deliveryTimeList = deliveryTimeList;
    }

    public static final Creator<DeliveryTimeDTO> CREATOR = new Creator<DeliveryTimeDTO>() {
        @Override
        public DeliveryTimeDTO createFromParcel(Parcel in) {
            return new DeliveryTimeDTO(in);
        }

        @Override
        public DeliveryTimeDTO[] newArray(int size) {
            return new DeliveryTimeDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliveryDay);
        // writeTypedList writes the list size, or -1 for a null list, and a presence marker for
        // each element, so null lists and null entries both come back as null.
        dest.writeTypedList(this.deliveryTimeList);
    }

    public void readFromParcel(Parcel source) {
        this.deliveryDay = source.readString();
        // createTypedArrayList needs the bean's CREATOR to build each element, and it returns null
        // if the writer stored a null list.
        this.deliveryTimeList = source.createTypedArrayList(DeliveryTimeBean.CREATOR);
    }

    public DeliveryTimeDTO() {
    }

    protected DeliveryTimeDTO(Parcel in) {
        this.deliveryDay = in.readString();
        this.deliveryTimeList = in.createTypedArrayList(DeliveryTimeBean.CREATOR);
    }

    /**
     * Declared static so it can hold its own static CREATOR and be built without an outer
     * DeliveryTimeDTO.
     */
    public static class DeliveryTimeBean implements Parcelable {

        String title;
        String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static final Creator<DeliveryTimeBean> CREATOR = new Creator<DeliveryTimeBean>() {
            @Override
            public DeliveryTimeBean createFromParcel(Parcel in) {
                return new DeliveryTimeBean(in);
            }

            @Override
            public DeliveryTimeBean[] newArray(int size) {
                return new DeliveryTimeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.value);
        }

        public void readFromParcel(Parcel source) {
            this.title = source.readString();
            this.value = source.readString();
        }

        public DeliveryTimeBean() {
        }

        protected DeliveryTimeBean(Parcel in) {
            this.title = in.readString();
            this.value = in.readString();
        }
    }
}
