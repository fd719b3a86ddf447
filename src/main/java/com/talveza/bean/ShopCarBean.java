/*
 * Groups one store's cart data: name, id, location, monthly sales, the chosen dishes, fee amounts,
 * a minimum order amount and a selection flag. It is parcelled for passing between Android
 * components. Unlike the BigDecimal amounts elsewhere, the prices here are doubles, so sums carry
 * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004. The write method, the Parcel
 * constructor and readFromParcel share one field order.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.DishShopCarDTO;

import java.util.List;

public class ShopCarBean implements Parcelable {

    /**
     * 商家昵称
     */
    private String storeName;
    /**
     * 商家id
     */
    private String storeId;
    /**
     * 商家纬度
     */
    private double lat;
    /**
     * 商家经度
     */
    private double lng;
    /**
     * 商家月销量
     */
    private long sales;
    /**
     * 商品列表
     */
    private List<DishShopCarDTO> dishList;

    /**
     * 包装费
     */
    private double balePrice;
    /**
     * 配送费
     */
    private double deliveryPrice;
    /**
     * 商家起送费
     */
    private double minConsumption;
    /**
     * 商品总额
     */
    private double totalPrice;
    //商家是否选中
    private boolean isSel = true;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getSales() {
        return sales;
    }

    public void setSales(long sales) {
        this.sales = sales;
    }

    public List<DishShopCarDTO> getDishList() {
        return dishList;
    }

    public void setDishList(List<DishShopCarDTO> dishList) {
        this.dishList = dishList;
    }

    public double getBalePrice() {
        return balePrice;
    }

    public void setBalePrice(double balePrice) {
        this.balePrice = balePrice;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public double getMinConsumption() {
        return minConsumption;
    }

    public void setMinConsumption(double minConsumption) {
        this.minConsumption = minConsumption;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * A new instance returns true, because the field initializer sets the flag. A parcelled copy
     * returns whatever value was written.
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    /**
     * Leaves the strings and the dish list null, the numbers at 0, and the selection flag true.
     */
    public ShopCarBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call order is the parcel layout. The two read paths below must match it exactly,
        // because a Parcel stores no field names.
        dest.writeString(this.storeName);
        dest.writeString(this.storeId);
        // Coordinates and prices are written as raw doubles and sales as a long. None of them can
        // be null, and all read back with the exact same bits.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.sales);
        // A null dish list is written as size -1 and comes back null. Otherwise each element is
        // rebuilt through DishShopCarDTO.CREATOR.
        dest.writeTypedList(this.dishList);
        dest.writeDouble(this.balePrice);
        dest.writeDouble(this.deliveryPrice);
        dest.writeDouble(this.minConsumption);
        dest.writeDouble(this.totalPrice);
        // The selection flag is stored as a byte, 1 for true and 0 for false. The read side treats
        // any nonzero byte as true.
        dest.writeByte(this.isSel ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. The parcel must
     * already be positioned at this bean's data.
     */
    public void readFromParcel(Parcel source) {
        this.storeName = source.readString();
        this.storeId = source.readString();
        this.lat = source.readDouble();
        this.lng = source.readDouble();
        this.sales = source.readLong();
        this.dishList = source.createTypedArrayList(DishShopCarDTO.CREATOR);
        this.balePrice = source.readDouble();
        this.deliveryPrice = source.readDouble();
        this.minConsumption = source.readDouble();
        this.totalPrice = source.readDouble();
        this.isSel = source.readByte() != 0;
    }

    /**
     * The field initializer has already set isSel to true before this body runs. The final byte
     * read overwrites it with the parcelled value.
     */
    protected ShopCarBean(Parcel in) {
        this.storeName = in.readString();
        this.storeId = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.sales = in.readLong();
        this.dishList = in.createTypedArrayList(DishShopCarDTO.CREATOR);
        this.balePrice = in.readDouble();
        this.deliveryPrice = in.readDouble();
        this.minConsumption = in.readDouble();
        this.totalPrice = in.readDouble();
        this.isSel = in.readByte() != 0;
    }

    /**
     * The Android parcel machinery finds this public static final CREATOR field to rebuild beans
     * and to allocate arrays of them.
     */
    public static final Parcelable.Creator<ShopCarBean> CREATOR = new Parcelable.Creator<ShopCarBean>() {
        @Override
        public ShopCarBean createFromParcel(Parcel source) {
            return new ShopCarBean(source);
        }

        @Override
        public ShopCarBean[] newArray(int size) {
            return new ShopCarBean[size];
        }
    };
}
