/*
 * Pairs a nullable Long id with a name and parcels them, id first.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AttributesPO implements Parcelable {

    /**
     * Boxed so that an unset id stays null; writeValue and readValue can carry null through the
     * Parcel, which writeLong cannot.
     */
    private Long attributesId;
    private String name;

    public Long getAttributesId() {
        return attributesId;
    }

    public void setAttributesId(Long attributesId) {
        this.attributesId = attributesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<AttributesPO> CREATOR = new Creator<AttributesPO>() {
        @Override
        public AttributesPO createFromParcel(Parcel in) {
            return new AttributesPO(in);
        }

        @Override
        public AttributesPO[] newArray(int size) {
            return new AttributesPO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the number, so a null id comes back as null; both
        // readers cast the result back to Long.
        dest.writeValue(this.attributesId);
        dest.writeString(this.name);
    }

    public void readFromParcel(Parcel source) {
        this.attributesId = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
    }

    public AttributesPO() {
    }

    /**
     * Called by CREATOR; reads the id and then the name, matching writeToParcel.
     */
    protected AttributesPO(Parcel in) {
        this.attributesId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
    }
}
