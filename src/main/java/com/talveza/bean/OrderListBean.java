/*
 * Carries the summary of one order for an order list (ids, store details, dishes, status, price,
 * addresses, times and rider fields) and serializes it for passing between Android components.
 * writeToParcel defines a fixed sequence of seventeen values. The Parcel constructor, called by
 * CREATOR, and readFromParcel read that same sequence, so adding, removing or reordering a field
 * means editing all three in step. Price is sent through Java serialization, while the dishes list
 * and the addresses go through their own types' Parcelable code.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.AddressDO;
import com.talveza.dto.DishesOrderVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单列表的bean
 */
public class OrderListBean implements Parcelable {
    /**
     * Package-private fields may be set directly within this package; the last three are private
     * and reachable only through their accessors.
     */
    String orderId;
    String storeId;
    String storeName;
    String storeType;
    String image;
    List<DishesOrderVo> dishesList;
    /**
     * An int code that this class only stores and parcels; it attaches no meaning to the values.
     */
    int status;//目前订单的状态
    AddressDO storeAddress;
    AddressDO riderAddress;
    /**
     * A BigDecimal keeps exact decimal digits for the amount, and it is parcelled as a
     * Serializable rather than as a number.
     */
    BigDecimal price;
    AddrBean addressDTO;//用户地址信息
    /**
     * These times are Strings, while priceTime is a long, so the two kinds use writeString and
     * writeLong respectively.
     */
    String createTime;//订单创建时间
    String updateTime;
    long priceTime;//规定时间
    private String riderPhone;
    /**
     * Defaults to 0 when the no-argument constructor is used and no setter is called.
     */
    private int riderStatus;
    private String pickupTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<DishesOrderVo> getDishesList() {
        return dishesList;
    }

    public void setDishesList(List<DishesOrderVo> dishesList) {
        this.dishesList = dishesList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public AddressDO getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(AddressDO storeAddress) {
        this.storeAddress = storeAddress;
    }

    public AddressDO getRiderAddress() {
        return riderAddress;
    }

    public void setRiderAddress(AddressDO riderAddress) {
        this.riderAddress = riderAddress;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public AddrBean getAddressDTO() {
        return addressDTO;
    }

    public void setAddressDTO(AddrBean addressDTO) {
        this.addressDTO = addressDTO;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getPriceTime() {
        return priceTime;
    }

    public void setPriceTime(long priceTime) {
        this.priceTime = priceTime;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public int getRiderStatus() {
        return riderStatus;
    }

    public void setRiderStatus(int riderStatus) {
        this.riderStatus = riderStatus;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeType);
        dest.writeString(this.image);
        // A null dishesList is written as length -1 and read back as null; an empty one reads back
        // as an empty ArrayList.
        dest.writeTypedList(this.dishesList);
        dest.writeInt(this.status);
        // writeParcelable records the concrete class name before the data, so the reader needs a
        // class loader that can resolve AddressDO.
        dest.writeParcelable(this.storeAddress, flags);
        dest.writeParcelable(this.riderAddress, flags);
        // writeSerializable stores the BigDecimal as a serialized object; a null price stays null
        // after the round trip.
        dest.writeSerializable(this.price);
        dest.writeParcelable(this.addressDTO, flags);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeLong(this.priceTime);
        // The rider fields come last. New fields appended at the end of all three sequences leave
        // earlier positions unchanged.
        dest.writeString(this.riderPhone);
        dest.writeInt(this.riderStatus);
        dest.writeString(this.pickupTime);
    }

    /**
     * Performs the same positional reads as the Parcel constructor, to reuse an existing instance;
     * it is not part of the Parcelable contract.
     */
    public void readFromParcel(Parcel source) {
        this.orderId = source.readString();
        this.storeId = source.readString();
        this.storeName = source.readString();
        this.storeType = source.readString();
        this.image = source.readString();
        this.dishesList = source.createTypedArrayList(DishesOrderVo.CREATOR);
        this.status = source.readInt();
        this.storeAddress = source.readParcelable(AddressDO.class.getClassLoader());
        this.riderAddress = source.readParcelable(AddressDO.class.getClassLoader());
        // readSerializable returns Object, hence the cast; if the value at this position is not a
        // BigDecimal, the cast throws ClassCastException.
        this.price = (BigDecimal) source.readSerializable();
        this.addressDTO = source.readParcelable(AddrBean.class.getClassLoader());
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.priceTime = source.readLong();
        this.riderPhone = source.readString();
        this.riderStatus = source.readInt();
        this.pickupTime = source.readString();
    }

    /**
     * Leaves references null and the ints and the long at 0, for filling through setters.
     */
    public OrderListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: five Strings, the list, status, two
     * addresses, price, user address, two Strings, the long, and the three rider fields.
     */
    protected OrderListBean(Parcel in) {
        this.orderId = in.readString();
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.storeType = in.readString();
        this.image = in.readString();
        this.dishesList = in.createTypedArrayList(DishesOrderVo.CREATOR);
        this.status = in.readInt();
        this.storeAddress = in.readParcelable(AddressDO.class.getClassLoader());
        this.riderAddress = in.readParcelable(AddressDO.class.getClassLoader());
        this.price = (BigDecimal) in.readSerializable();
        this.addressDTO = in.readParcelable(AddrBean.class.getClassLoader());
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.priceTime = in.readLong();
        this.riderPhone = in.readString();
        this.riderStatus = in.readInt();
        this.pickupTime = in.readString();
    }

    /**
     * Android looks up this public static field when it unparcels an OrderListBean or a typed list
     * of them.
     */
    public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new OrderListBean[size];
        }
    };
}
