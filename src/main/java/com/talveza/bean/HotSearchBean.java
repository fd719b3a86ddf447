/*
 * Holds a content string and an id string and makes the pair Parcelable, written and read as
 * content first, then id.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotSearchBean implements Parcelable {

    String content;

    String hotSearchId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHotSearchId() {
        return hotSearchId;
    }

    public void setHotSearchId(String hotSearchId) {
        this.hotSearchId = hotSearchId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings, so a mismatched read order would not fail; it would silently
        // swap content and hotSearchId. For that reason the writer and both readers must agree.
        dest.writeString(this.content);
        dest.writeString(this.hotSearchId);
    }

    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.hotSearchId = source.readString();
    }

    /**
     * The empty constructor leaves both strings null, and writeString and readString carry a null
     * through unchanged.
     */
    public HotSearchBean() {
    }

    protected HotSearchBean(Parcel in) {
        this.content = in.readString();
        this.hotSearchId = in.readString();
    }

    public static final Parcelable.Creator<HotSearchBean> CREATOR = new Parcelable.Creator<HotSearchBean>() {
        @Override
        public HotSearchBean createFromParcel(Parcel source) {
            return new HotSearchBean(source);
        }

        @Override
        public HotSearchBean[] newArray(int size) {
            return new HotSearchBean[size];
        }
    };
}
