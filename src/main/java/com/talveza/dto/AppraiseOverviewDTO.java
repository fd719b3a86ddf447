/*
 * Holds an aggregate of review scores and moves them through Parcel: an overall score, delivery,
 * taste and packaging scores as doubles, all under a long id. Because Parcel keeps values in
 * sequence without names, writeToParcel, the Parcel constructor and readFromParcel all use the
 * order long, double, double, double, double.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class AppraiseOverviewDTO implements Parcelable {
    /**
     * A primitive long, so it is 0 when never set and cannot carry null across the Parcel, unlike
     * the boxed Long ids in AttributesPO and CategoryDTO.
     */
    private long appraiseOverviewId;
    private double totalScore;              //综合评分
    private double deliverySatisfaction;    //配送满意度
    private double taste;                   //口味评分
    private double wrap;                    //包装评分

    public long getAppraiseOverviewId() {
        return appraiseOverviewId;
    }

    public void setAppraiseOverviewId(long appraiseOverviewId) {
        this.appraiseOverviewId = appraiseOverviewId;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getDeliverySatisfaction() {
        return deliverySatisfaction;
    }

    public void setDeliverySatisfaction(double deliverySatisfaction) {
        this.deliverySatisfaction = deliverySatisfaction;
    }

    public double getTaste() {
        return taste;
    }

    public void setTaste(double taste) {
        this.taste = taste;
    }

    public double getWrap() {
        return wrap;
    }

    public void setWrap(double wrap) {
        this.wrap = wrap;
    }

    public static final Creator<AppraiseOverviewDTO> CREATOR = new Creator<AppraiseOverviewDTO>() {
        @Override
        public AppraiseOverviewDTO createFromParcel(Parcel in) {
            return new AppraiseOverviewDTO(in);
        }

        @Override
        public AppraiseOverviewDTO[] newArray(int size) {
            return new AppraiseOverviewDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.appraiseOverviewId);
        dest.writeDouble(this.totalScore);
        dest.writeDouble(this.deliverySatisfaction);
        dest.writeDouble(this.taste);
        dest.writeDouble(this.wrap);
    }

    /**
     * Refills this instance in place; keep its order in step with the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.appraiseOverviewId = source.readLong();
        this.totalScore = source.readDouble();
        this.deliverySatisfaction = source.readDouble();
        this.taste = source.readDouble();
        this.wrap = source.readDouble();
    }

    public AppraiseOverviewDTO() {
    }

    protected AppraiseOverviewDTO(Parcel in) {
        this.appraiseOverviewId = in.readLong();
        this.totalScore = in.readDouble();
        this.deliverySatisfaction = in.readDouble();
        this.taste = in.readDouble();
        this.wrap = in.readDouble();
    }
}
