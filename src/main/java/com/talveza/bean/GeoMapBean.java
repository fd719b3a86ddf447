/*
 * Models a named administrative area with a code, a level and a list of child areas of the same
 * type, so a whole region tree can be stored and parcelled. Writing walks the tree recursively:
 * writeList writes each child through Parcel's generic value path, which calls that child's
 * writeToParcel. Reading rebuilds the children through the CREATOR found via the GeoMapBean class
 * loader.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GeoMapBean implements Parcelable {

    String name;
    String adcode;
    String level;

    /**
     * districts starts as an empty list, so a new bean has no children rather than null;
     * setDistricts can still replace it with null.
     */
    List<GeoMapBean> districts = new ArrayList<GeoMapBean>();

    public GeoMapBean() {
    }

    protected GeoMapBean(Parcel in) {
        name = in.readString();
        adcode = in.readString();
        level = in.readString();
        // The field is reassigned to a fresh list before readList fills it, so the result never
        // holds entries from before the read.
        in.readList(districts = new ArrayList<GeoMapBean>(), GeoMapBean.class.getClassLoader());
    }

    public static final Creator<GeoMapBean> CREATOR = new Creator<GeoMapBean>() {
        @Override
        public GeoMapBean createFromParcel(Parcel in) {
            return new GeoMapBean(in);
        }

        @Override
        public GeoMapBean[] newArray(int size) {
            return new GeoMapBean[size];
        }
    };

    /**
     * This constructor leaves level null.
     */
    public GeoMapBean(String name, String adcode) {
        this.name = name;
        this.adcode = adcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<GeoMapBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<GeoMapBean> districts) {
        this.districts = districts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.adcode);
        dest.writeString(this.level);
        dest.writeList(this.districts);
    }

    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.adcode = source.readString();
        this.level = source.readString();
        source.readList(districts = new ArrayList<GeoMapBean>(), GeoMapBean.class.getClassLoader());
    }
}
