/*
 * Carries a refreshed price breakdown as a Parcelable: delivery fee, coupon discount, dish total,
 * packaging fee, subtotal and total, plus an address error flag. writeToParcel, the Parcel
 * constructor and readFromParcel share one field order, which must stay in step.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class RefreshPriceBean implements Parcelable {

    /**
     * The amounts are BigDecimal and may be null. This class only stores them and derives none of
     * them from the others.
     */
    BigDecimal deliveryPrice;//配送费
    BigDecimal discountPrice;//优惠劵优惠价格
    BigDecimal dishesPrice;//菜品总价
    BigDecimal packagePrice;//包装费
    BigDecimal subtotalPrice;// 小计
    /**
     * Nothing here enforces the formula beside this field. Dishes 30 + packaging 2 + delivery 5 -
     * coupon 3 gives a total of 34 only if whoever sets the values computed it that way.
     */
    BigDecimal totalPrice;// 总计=菜品总价+包装费+配送费-优惠卷
    /**
     * As a primitive, this flag defaults to false and can never be null.
     */
    boolean addressIsError;//地址是否错误

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(BigDecimal deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public BigDecimal getDishesPrice() {
        return dishesPrice;
    }

    public void setDishesPrice(BigDecimal dishesPrice) {
        this.dishesPrice = dishesPrice;
    }

    public BigDecimal getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(BigDecimal packagePrice) {
        this.packagePrice = packagePrice;
    }

    public BigDecimal getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(BigDecimal subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isAddressIsError() {
        return addressIsError;
    }

    public void setAddressIsError(boolean addressIsError) {
        this.addressIsError = addressIsError;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializing the amounts keeps their exact scale across the parcel. The order of these
        // calls is the layout that both read paths expect.
        dest.writeSerializable(this.deliveryPrice);
        dest.writeSerializable(this.discountPrice);
        dest.writeSerializable(this.dishesPrice);
        dest.writeSerializable(this.packagePrice);
        dest.writeSerializable(this.subtotalPrice);
        dest.writeSerializable(this.totalPrice);
        // The flag travels as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.addressIsError ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. The parcel must be
     * positioned at this bean's data.
     */
    public void readFromParcel(Parcel source) {
        this.deliveryPrice = (BigDecimal) source.readSerializable();
        this.discountPrice = (BigDecimal) source.readSerializable();
        this.dishesPrice = (BigDecimal) source.readSerializable();
        this.packagePrice = (BigDecimal) source.readSerializable();
        this.subtotalPrice = (BigDecimal) source.readSerializable();
        this.totalPrice = (BigDecimal) source.readSerializable();
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.addressIsError = source.readByte() != 0;
    }

    public RefreshPriceBean() {
    }

    /**
     * Reads the fields in writeToParcel order. CREATOR calls this constructor.
     */
    protected RefreshPriceBean(Parcel in) {
        this.deliveryPrice = (BigDecimal) in.readSerializable();
        this.discountPrice = (BigDecimal) in.readSerializable();
        this.dishesPrice = (BigDecimal) in.readSerializable();
        this.packagePrice = (BigDecimal) in.readSerializable();
        this.subtotalPrice = (BigDecimal) in.readSerializable();
        this.totalPrice = (BigDecimal) in.readSerializable();
        this.addressIsError = in.readByte() != 0;
    }

    /**
     * The Android parcel machinery finds this public static final CREATOR field to rebuild beans
     * and to allocate arrays of them.
     */
    public static final Creator<RefreshPriceBean> CREATOR = new Creator<RefreshPriceBean>() {
        @Override
        public RefreshPriceBean createFromParcel(Parcel source) {
            return new RefreshPriceBean(source);
        }

        @Override
        public RefreshPriceBean[] newArray(int size) {
            return new RefreshPriceBean[size];
        }
    };
}
