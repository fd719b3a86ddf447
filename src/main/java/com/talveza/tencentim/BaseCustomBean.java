/*
 * Holds a custom IM message payload as three strings, time, type and data, which Gson fills from
 * the message's JSON and which can travel between components as a Parcelable.
 */
package com.talveza.tencentim;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseCustomBean implements Parcelable {

    String time;
    String type;
    String data;//对象

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order time, type, data, and readFromParcel and the Parcel
        // constructor read them in that same order, so any new field must go at the same position
        // in all three.
        dest.writeString(this.time);
        dest.writeString(this.type);
        dest.writeString(this.data);
    }

    public void readFromParcel(Parcel source) {
        this.time = source.readString();
        this.type = source.readString();
        this.data = source.readString();
    }

    public BaseCustomBean() {
    }

    protected BaseCustomBean(Parcel in) {
        this.time = in.readString();
        this.type = in.readString();
        this.data = in.readString();
    }

    public static final Creator<BaseCustomBean> CREATOR = new Creator<BaseCustomBean>() {
        @Override
        public BaseCustomBean createFromParcel(Parcel source) {
            return new BaseCustomBean(source);
        }

        @Override
        public BaseCustomBean[] newArray(int size) {
            return new BaseCustomBean[size];
        }
    };
}
