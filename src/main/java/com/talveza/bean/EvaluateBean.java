/*
 * Pairs an appraisal summary object with the list of individual appraisals and makes the pair
 * Parcelable. The Parcel holds the summary first and the list second, and writeToParcel, the
 * Parcel constructor behind CREATOR and readFromParcel all follow that order.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.AppraiseDTO;
import com.talveza.dto.AppraiseOverviewDTO;

import java.util.List;

public class EvaluateBean implements Parcelable {

    /**
     * Both fields are package-private, so classes in this package can read or set them without the
     * accessors.
     */
    AppraiseOverviewDTO appraiseOverviewDTO;

    List<AppraiseDTO> appraiseVOList;

    public AppraiseOverviewDTO getAppraiseOverviewDTO() {
        return appraiseOverviewDTO;
    }

    public void setAppraiseOverviewDTO(AppraiseOverviewDTO appraiseOverviewDTO) {
        this.appraiseOverviewDTO = appraiseOverviewDTO;
    }

    public List<AppraiseDTO> getAppraiseVOList() {
        return appraiseVOList;
    }

    public void setAppraiseVOList(List<AppraiseDTO> appraiseVOList) {
        this.appraiseVOList = appraiseVOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the summary with its class name, so readParcelable then needs the
        // AppraiseOverviewDTO class loader to find that class.
        dest.writeParcelable(this.appraiseOverviewDTO, flags);
        dest.writeTypedList(this.appraiseVOList);
    }

    /**
     * Fills an existing instance from the same layout the constructor reads, replacing both
     * fields.
     */
    public void readFromParcel(Parcel source) {
        this.appraiseOverviewDTO = source.readParcelable(AppraiseOverviewDTO.class.getClassLoader());
        this.appraiseVOList = source.createTypedArrayList(AppraiseDTO.CREATOR);
    }

    public EvaluateBean() {
    }

    protected EvaluateBean(Parcel in) {
        this.appraiseOverviewDTO = in.readParcelable(AppraiseOverviewDTO.class.getClassLoader());
        this.appraiseVOList = in.createTypedArrayList(AppraiseDTO.CREATOR);
    }

    public static final Parcelable.Creator<EvaluateBean> CREATOR = new Parcelable.Creator<EvaluateBean>() {
        @Override
        public EvaluateBean createFromParcel(Parcel source) {
            return new EvaluateBean(source);
        }

        @Override
        public EvaluateBean[] newArray(int size) {
            return new EvaluateBean[size];
        }
    };
}
