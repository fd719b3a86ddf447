/*
 * Carries a star rating as a BigDecimal plus total and monthly sales for the id held in toreId,
 * and is nested inside StoreListDto through writeParcelable. writeToParcel sets the order as
 * string, BigDecimal, long, long. The Parcel constructor and readFromParcel follow that order
 * exactly.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class StoreStarSalesDTO implements Parcelable {

    String toreId;
    BigDecimal star;
    long sales;
    long monthSales;

    public String getToreId() {
        return toreId;
    }

    public void setToreId(String toreId) {
        this.toreId = toreId;
    }

    public BigDecimal getStar() {
        return star;
    }

    public void setStar(BigDecimal star) {
        this.star = star;
    }

    public long getSales() {
        return sales;
    }

    public void setSales(long sales) {
        this.sales = sales;
    }

    public long getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(long monthSales) {
        this.monthSales = monthSales;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toreId);
        // star may be null: writeSerializable records that and readSerializable returns null. The
        // two long counters always carry a value and default to 0 on a new instance.
        dest.writeSerializable(this.star);
        dest.writeLong(this.sales);
        dest.writeLong(this.monthSales);
    }

    public void readFromParcel(Parcel source) {
        this.toreId = source.readString();
        this.star = (BigDecimal) source.readSerializable();
        this.sales = source.readLong();
        this.monthSales = source.readLong();
    }

    public StoreStarSalesDTO() {
    }

    protected StoreStarSalesDTO(Parcel in) {
        this.toreId = in.readString();
        this.star = (BigDecimal) in.readSerializable();
        this.sales = in.readLong();
        this.monthSales = in.readLong();
    }

    /**
     * readParcelable in StoreListDto finds this creator after it resolves this class by name.
     */
    public static final Parcelable.Creator<StoreStarSalesDTO> CREATOR = new Parcelable.Creator<StoreStarSalesDTO>() {
        @Override
        public StoreStarSalesDTO createFromParcel(Parcel source) {
            return new StoreStarSalesDTO(source);
        }

        @Override
        public StoreStarSalesDTO[] newArray(int size) {
            return new StoreStarSalesDTO[size];
        }
    };
}
