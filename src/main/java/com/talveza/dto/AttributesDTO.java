/*
 * Groups a list of AttributesPO entries under one type string and parcels them. The list goes
 * through writeList and readList, which record each element with its class name and rebuild it
 * using the class loader of AttributesPO.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AttributesDTO implements Parcelable {

    private String type;
    private List<AttributesPO> attributes;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AttributesPO> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesPO> attributes) {
        this.attributes = attributes;
    }

    public static final Creator<AttributesDTO> CREATOR = new Creator<AttributesDTO>() {
        @Override
        public AttributesDTO createFromParcel(Parcel in) {
            return new AttributesDTO(in);
        }

        @Override
        public AttributesDTO[] newArray(int size) {
            return new AttributesDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // A null list is written as a length of -1. readList then adds nothing, so the receiver
        // gets an empty ArrayList rather than null.
        dest.writeList(this.attributes);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readString();
        // readList fills a list it is given, so a fresh ArrayList has to be created first.
        this.attributes = new ArrayList<AttributesPO>();
        source.readList(this.attributes, AttributesPO.class.getClassLoader());
    }

    public AttributesDTO() {
    }

    protected AttributesDTO(Parcel in) {
        this.type = in.readString();
        this.attributes = new ArrayList<AttributesPO>();
        in.readList(this.attributes, AttributesPO.class.getClassLoader());
    }
}
