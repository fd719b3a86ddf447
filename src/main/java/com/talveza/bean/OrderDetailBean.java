/*
 * Holds everything one order-detail view needs (the order, its line items, the dishes, the store,
 * three addresses and four timing values) and moves it between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed sequence. Both the Parcel constructor, used by
 * CREATOR, and readFromParcel read them back in that same sequence, so all three must change
 * together. Nested objects travel through their own Parcelable code, so each nested type must
 * itself be Parcelable and expose a CREATOR.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.AddressDO;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.dto.OrderDetailDo;
import com.talveza.dto.OrderDo;
import com.talveza.dto.StoreDTO;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean implements Parcelable {
    /**
     * Fields are package-private, so classes in this package can set them directly without going
     * through the setters.
     */
    OrderDo order;
    StoreDTO store;
    AddressDO riderAddress;
    List<OrderDetailDo> orderDetails;
    //商品列表
    List<DishShopCarDTO> dishesList;
    AddrBean userAddress;
    AddressDO storeAddress;
    /**
     * priceTime and ordersTime are longs while deliveryTime and finishTime are Strings, so they go
     * through writeLong and writeString respectively; changing a type means changing the matching
     * read and write calls too.
     */
    long priceTime;//规定时间
    long ordersTime;//订餐时间
    String deliveryTime;//送餐时间
    String finishTime;//完成时间

    public AddressDO getRiderAddress() {
        return riderAddress;
    }

    public void setRiderAddress(AddressDO riderAddress) {
        this.riderAddress = riderAddress;
    }

    public AddressDO getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(AddressDO storeAddress) {
        this.storeAddress = storeAddress;
    }

    public AddrBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(AddrBean userAddress) {
        this.userAddress = userAddress;
    }

    public OrderDo getOrder() {
        return order;
    }

    public void setOrder(OrderDo order) {
        this.order = order;
    }

    public List<OrderDetailDo> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetailDo> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public long getPriceTime() {
        return priceTime;
    }

    public void setPriceTime(long priceTime) {
        this.priceTime = priceTime;
    }

    public long getOrdersTime() {
        return ordersTime;
    }

    public void setOrdersTime(long ordersTime) {
        this.ordersTime = ordersTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public StoreDTO getStore() {
        return store;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    public List<DishShopCarDTO> getDishesList() {
        return dishesList;
    }

    public void setDishesList(List<DishShopCarDTO> dishesList) {
        this.dishesList = dishesList;
    }

    @Override
    public int describeContents() {
        // Zero means none of the content flags apply; the fields hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. A Parcel carries no field names, so any
        // mismatch in readFromParcel or the Parcel constructor shifts every later value.
        dest.writeParcelable(this.riderAddress, flags);
        dest.writeParcelable(this.storeAddress, flags);
        dest.writeParcelable(this.userAddress, flags);
        dest.writeParcelable(this.order, flags);
        // writeTypedList writes a length and then each element; a null list is written as -1 and
        // reads back as null, while an empty list reads back empty.
        dest.writeTypedList(this.orderDetails);
        dest.writeLong(this.priceTime);
        dest.writeLong(this.ordersTime);
        dest.writeString(this.finishTime);
        dest.writeString(this.deliveryTime);
        // store is written after the times even though it is declared second; the reads follow
        // this written order, not the declaration order.
        dest.writeParcelable(this.store, flags);
        dest.writeTypedList(this.dishesList);
    }

    /**
     * Performs the same reads as the Parcel constructor, to refill an existing instance; the
     * Parcelable contract itself does not call it.
     */
    public void readFromParcel(Parcel source) {
        // Each readParcelable gets the class loader of the expected type so the nested class can
        // be resolved; a null written earlier reads back as null.
        this.riderAddress = source.readParcelable(AddressDO.class.getClassLoader());
        this.storeAddress = source.readParcelable(AddressDO.class.getClassLoader());
        this.userAddress = source.readParcelable(AddrBean.class.getClassLoader());
        this.order = source.readParcelable(OrderDo.class.getClassLoader());
        // createTypedArrayList needs the element type's CREATOR, so OrderDetailDo and
        // DishShopCarDTO must each supply one.
        this.orderDetails = source.createTypedArrayList(OrderDetailDo.CREATOR);
        this.priceTime = source.readLong();
        this.ordersTime = source.readLong();
        this.finishTime = source.readString();
        this.deliveryTime = source.readString();
        this.store = source.readParcelable(StoreDTO.class.getClassLoader());
        this.dishesList = source.createTypedArrayList(DishShopCarDTO.CREATOR);
    }

    /**
     * Leaves every reference null and both longs at 0, for callers that fill the object through
     * setters.
     */
    public OrderDetailBean() {
    }

    /**
     * Protected, so outside code builds instances from a Parcel through CREATOR rather than
     * calling this directly.
     */
    protected OrderDetailBean(Parcel in) {
        this.riderAddress = in.readParcelable(AddressDO.class.getClassLoader());
        this.storeAddress = in.readParcelable(AddressDO.class.getClassLoader());
        this.userAddress = in.readParcelable(AddrBean.class.getClassLoader());
        this.order = in.readParcelable(OrderDo.class.getClassLoader());
        this.orderDetails = in.createTypedArrayList(OrderDetailDo.CREATOR);
        this.priceTime = in.readLong();
        this.ordersTime = in.readLong();
        this.finishTime = in.readString();
        this.deliveryTime = in.readString();
        this.store = in.readParcelable(StoreDTO.class.getClassLoader());
        this.dishesList = in.createTypedArrayList(DishShopCarDTO.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field when it unparcels an OrderDetailBean,
     * including inside typed lists of them.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new OrderDetailBean[size];
        }
    };
}
