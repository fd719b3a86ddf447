/*
 * Carries the data for an order submission: address, store, delivery time options, dishes, price
 * breakdown, coupons and order id. It moves between Android components as a Parcelable.
 * writeToParcel writes the thirteen fields in one fixed sequence. The Parcel constructor, which
 * CREATOR uses, and readFromParcel read them back in that same sequence, because a Parcel stores
 * values without field names. Adding, removing or reordering a field needs the same change in all
 * three places, or later fields are read into the wrong slots.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.dto.DeliveryTimeDTO;
import com.talveza.dto.DishShopCarDTO;
import com.talveza.dto.StoreDTO;

import java.math.BigDecimal;
import java.util.List;

public class OrderSubmitBean implements Parcelable {
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. writeValue and
     * readValue carry that null across the parcel, which a byte flag could not do.
     */
    private Boolean addressIsError;//地址错误
    //地址
    private AddrBean addressDTO;
    //店铺信息
    private StoreDTO storeDTO;
    //配送时间
    private List<DeliveryTimeDTO> timeList;
    //菜品信息
    private List<DishShopCarDTO> dishesOrderSubmitDTOS;
    //包装费
    private BigDecimal packagePrice;
    //配送费
    private BigDecimal deliveryPrice;
    //总计费用
    private BigDecimal totalPrice;
    //小计费用
    private BigDecimal subtotalPrice;
    //优惠劵优惠价格
    private BigDecimal discountPrice;
    //预计送达时间
    private String estimatedDeliveryTime;
    /**
     * The order id is a plain string. writeString and readString carry a null value through
     * unchanged.
     */
    private String orderId;
    //优惠卷
    List<CouponListBean> userCouponList;

    public Boolean getAddressIsError() {
        return addressIsError;
    }

    public void setAddressIsError(Boolean addressIsError) {
        this.addressIsError = addressIsError;
    }

    public AddrBean getAddressDTO() {
        return addressDTO;
    }

    public void setAddressDTO(AddrBean addressDTO) {
        this.addressDTO = addressDTO;
    }

    public StoreDTO getStoreDTO() {
        return storeDTO;
    }

    public void setStoreDTO(StoreDTO storeDTO) {
        this.storeDTO = storeDTO;
    }

    public List<DeliveryTimeDTO> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<DeliveryTimeDTO> timeList) {
        this.timeList = timeList;
    }

    public List<DishShopCarDTO> getDishesOrderSubmitDTOS() {
        return dishesOrderSubmitDTOS;
    }

    public void setDishesOrderSubmitDTOS(List<DishShopCarDTO> dishesOrderSubmitDTOS) {
        this.dishesOrderSubmitDTOS = dishesOrderSubmitDTOS;
    }

    public BigDecimal getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(BigDecimal packagePrice) {
        this.packagePrice = packagePrice;
    }

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(BigDecimal deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(BigDecimal subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getEstimatedDeliveryTime() {
        return estimatedDeliveryTime;
    }

    public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
        this.estimatedDeliveryTime = estimatedDeliveryTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<CouponListBean> getUserCouponList() {
        return userCouponList;
    }

    public void setUserCouponList(List<CouponListBean> userCouponList) {
        this.userCouponList = userCouponList;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcelled content has no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the parcel layout. Both read paths must follow it field for
        // field, because one missing or extra read shifts every later value.
        dest.writeValue(this.addressIsError);
        // Each nested Parcelable is written together with its class name, so the read side can
        // rebuild it with the given class loader. A null address or store is read back as null.
        dest.writeParcelable(this.addressDTO, flags);
        dest.writeParcelable(this.storeDTO, flags);
        // writeTypedList writes the list size and then each element, or -1 for a null list.
        // createTypedArrayList then uses the matching element CREATOR, so each list must be read
        // with the CREATOR of its own element type.
        dest.writeTypedList(this.timeList);
        dest.writeTypedList(this.dishesOrderSubmitDTOS);
        // BigDecimal amounts go through Java serialization, which keeps the exact value and scale.
        // For example, 12.50 comes back as 12.50, where a double would give 12.5. The cost is a
        // larger parcel than a primitive would need.
        dest.writeSerializable(this.packagePrice);
        dest.writeSerializable(this.deliveryPrice);
        dest.writeSerializable(this.totalPrice);
        dest.writeSerializable(this.subtotalPrice);
        dest.writeSerializable(this.discountPrice);
        dest.writeString(this.estimatedDeliveryTime);
        dest.writeString(this.orderId);
        dest.writeTypedList(this.userCouponList);
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor. The
     * parcel must be positioned at the start of this bean's data when it is called.
     */
    public void readFromParcel(Parcel source) {
        // The class loaders passed here let the parcel resolve the classes of the nested values.
        // The cast yields null when null was written.
        this.addressIsError = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.addressDTO = source.readParcelable(AddrBean.class.getClassLoader());
        this.storeDTO = source.readParcelable(StoreDTO.class.getClassLoader());
        this.timeList = source.createTypedArrayList(DeliveryTimeDTO.CREATOR);
        this.dishesOrderSubmitDTOS = source.createTypedArrayList(DishShopCarDTO.CREATOR);
        this.packagePrice = (BigDecimal) source.readSerializable();
        this.deliveryPrice = (BigDecimal) source.readSerializable();
        this.totalPrice = (BigDecimal) source.readSerializable();
        this.subtotalPrice = (BigDecimal) source.readSerializable();
        this.discountPrice = (BigDecimal) source.readSerializable();
        this.estimatedDeliveryTime = source.readString();
        this.orderId = source.readString();
        this.userCouponList = source.createTypedArrayList(CouponListBean.CREATOR);
    }

    /**
     * The no-argument constructor leaves every field null, so the values come only from the
     * setters.
     */
    public OrderSubmitBean() {
    }

    /**
     * Reads the fields in writeToParcel order. createFromParcel calls this constructor to rebuild
     * the bean.
     */
    protected OrderSubmitBean(Parcel in) {
        this.addressIsError = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.addressDTO = in.readParcelable(AddrBean.class.getClassLoader());
        this.storeDTO = in.readParcelable(StoreDTO.class.getClassLoader());
        this.timeList = in.createTypedArrayList(DeliveryTimeDTO.CREATOR);
        this.dishesOrderSubmitDTOS = in.createTypedArrayList(DishShopCarDTO.CREATOR);
        this.packagePrice = (BigDecimal) in.readSerializable();
        this.deliveryPrice = (BigDecimal) in.readSerializable();
        this.totalPrice = (BigDecimal) in.readSerializable();
        this.subtotalPrice = (BigDecimal) in.readSerializable();
        this.discountPrice = (BigDecimal) in.readSerializable();
        this.estimatedDeliveryTime = in.readString();
        this.orderId = in.readString();
        this.userCouponList = in.createTypedArrayList(CouponListBean.CREATOR);
    }

    /**
     * The Android parcel machinery looks up this public static final field named CREATOR to
     * rebuild instances and to allocate arrays of this type.
     */
    public static final Parcelable.Creator<OrderSubmitBean> CREATOR = new Parcelable.Creator<OrderSubmitBean>() {
        @Override
        public OrderSubmitBean createFromParcel(Parcel source) {
            return new OrderSubmitBean(source);
        }

        @Override
        public OrderSubmitBean[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null.
            return new OrderSubmitBean[size];
        }
    };
}
