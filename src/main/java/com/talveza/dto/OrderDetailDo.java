/*
 * Holds one dish line of an order (the order and dish ids, image, name, quantity, two money
 * amounts, specification and attribute ids, and timestamps) and parcels it for Android. Ids and
 * times are plain strings and both money values are BigDecimal, unlike the long dish id in DishVO
 * and the double prices in DishShopCarDTO. writeToParcel defines a twelve-value order that the
 * Parcel constructor and readFromParcel repeat exactly.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 *
 * 订单详情
 */
public class OrderDetailDo implements Parcelable {
	private String orderDetailId; // '订单详情ID',
	private String orderId; // '订单ID',
	private String dishesId; // '餐品ID',
	private String image; // '图片',
	private String name; // '名称',
	private int count; // '数量',
	private BigDecimal dishesPrice; // '餐品价格',
	private BigDecimal balePrice; // '包装费用',
	private String specificationId; // '规格Id',
	private String attributesId; // '属性',
	private String createTime; // '创建时间',
	private String updateTime; // '更改时间',

	public String getOrderDetailId() {
		return orderDetailId;
	}

	public void setOrderDetailId(String orderDetailId) {
		this.orderDetailId = orderDetailId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getDishesId() {
		return dishesId;
	}

	public void setDishesId(String dishesId) {
		this.dishesId = dishesId;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public BigDecimal getDishesPrice() {
		return dishesPrice;
	}

	public void setDishesPrice(BigDecimal dishesPrice) {
		this.dishesPrice = dishesPrice;
	}

	public BigDecimal getBalePrice() {
		return balePrice;
	}

	public void setBalePrice(BigDecimal balePrice) {
		this.balePrice = balePrice;
	}

	public String getSpecificationId() {
		return specificationId;
	}

	public void setSpecificationId(String specificationId) {
		this.specificationId = specificationId;
	}

	public String getAttributesId() {
		return attributesId;
	}

	public void setAttributesId(String attributesId) {
		this.attributesId = attributesId;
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

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Strings and the int go through typed writers. The two BigDecimal values go through Java
	 * serialization, which keeps their exact digits and scale.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderDetailId);
		dest.writeString(this.orderId);
		dest.writeString(this.dishesId);
		dest.writeString(this.image);
		dest.writeString(this.name);
		dest.writeInt(this.count);
		// writeSerializable stores the object's class name and serialized bytes. This takes more
		// space than writeDouble but brings back the same decimal value, so 12.50 returns as
		// 12.50.
		dest.writeSerializable(this.dishesPrice);
		dest.writeSerializable(this.balePrice);
		dest.writeString(this.specificationId);
		dest.writeString(this.attributesId);
		dest.writeString(this.createTime);
		dest.writeString(this.updateTime);
	}

	/**
	 * Refills this object in place from the same twelve-value layout.
	 */
	public void readFromParcel(Parcel source) {
		this.orderDetailId = source.readString();
		this.orderId = source.readString();
		this.dishesId = source.readString();
		this.image = source.readString();
		this.name = source.readString();
		this.count = source.readInt();
		// readSerializable returns a Serializable, so the cast relies on a BigDecimal having been
		// written in exactly this slot. A shift in field order makes the cast fail or reads the
		// wrong amount.
		this.dishesPrice = (BigDecimal) source.readSerializable();
		this.balePrice = (BigDecimal) source.readSerializable();
		this.specificationId = source.readString();
		this.attributesId = source.readString();
		this.createTime = source.readString();
		this.updateTime = source.readString();
	}

	public OrderDetailDo() {
	}

	/**
	 * Read path used by CREATOR; keep it in step with readFromParcel and writeToParcel.
	 */
	protected OrderDetailDo(Parcel in) {
		this.orderDetailId = in.readString();
		this.orderId = in.readString();
		this.dishesId = in.readString();
		this.image = in.readString();
		this.name = in.readString();
		this.count = in.readInt();
		this.dishesPrice = (BigDecimal) in.readSerializable();
		this.balePrice = (BigDecimal) in.readSerializable();
		this.specificationId = in.readString();
		this.attributesId = in.readString();
		this.createTime = in.readString();
		this.updateTime = in.readString();
	}

	/**
	 * Android finds this CREATOR field by name to rebuild OrderDetailDo objects from a parcel.
	 */
	public static final Parcelable.Creator<OrderDetailDo> CREATOR = new Parcelable.Creator<OrderDetailDo>() {
		@Override
		public OrderDetailDo createFromParcel(Parcel source) {
			return new OrderDetailDo(source);
		}

		@Override
		public OrderDetailDo[] newArray(int size) {
			return new OrderDetailDo[size];
		}
	};
}
