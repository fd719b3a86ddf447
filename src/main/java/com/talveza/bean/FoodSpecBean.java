/*
 * Describes one selectable spec of a food item with a title, a name, a numeric id, two prices, a
 * selected position and a count, all Parcelable. An instance can be built empty, with only id,
 * title and name, or with every value except the selected position. The Parcel layout is title,
 * id, name, price, balePrice, selPosition, count, and writeToParcel, the Parcel constructor and
 * readFromParcel must keep that exact order and those types.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodSpecBean implements Parcelable {

    String title ;

    long id;

    String name ;

    double price;

    double balePrice;

    /**
     * selPosition and count start at 0. No constructor sets selPosition, so it changes only
     * through setSelPosition or a Parcel read.
     */
    int selPosition = 0;

    long count = 0;


    public FoodSpecBean() {
    }

    /**
     * With this constructor, price and balePrice keep their default 0.0 and count stays 0.
     */
    public FoodSpecBean( long id , String title, String name) {
        this.id = id ;
        this.name = name;
        this.title = title ;
    }

    /**
     * The arguments are assigned in a different order from the Parcel layout. That does no harm,
     * because the Parcel order is fixed only in the read and write methods.
     */
    public FoodSpecBean( long id , String title, String name, double price, double balePrice, long count) {
        this.id = id ;
        this.name = name;
        this.price = price ;
        this.title = title ;
        this.balePrice = balePrice ;
        this.count = count ;
    }

    protected FoodSpecBean(Parcel in) {
        title = in.readString();
        id = in.readLong();
        name = in.readString();
        price = in.readDouble();
        balePrice = in.readDouble();
        selPosition = in.readInt();
        count = in.readLong() ;
    }

    public static final Creator<FoodSpecBean> CREATOR = new Creator<FoodSpecBean>() {
        @Override
        public FoodSpecBean createFromParcel(Parcel in) {
            return new FoodSpecBean(in);
        }

        @Override
        public FoodSpecBean[] newArray(int size) {
            return new FoodSpecBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getBalePrice() {
        return balePrice;
    }

    public void setBalePrice(double balePrice) {
        this.balePrice = balePrice;
    }

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }


    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeDouble(this.balePrice);
        // selPosition is written as an int between the doubles and count, so the readers must call
        // readInt at the same step or every later value shifts.
        dest.writeInt(this.selPosition);
        dest.writeLong(this.count);
    }

    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.id = source.readLong();
        this.name = source.readString();
        this.price = source.readDouble();
        this.balePrice = source.readDouble();
        this.selPosition = source.readInt();
        this.count = source.readLong() ;
    }
}
