/*
 * Carries a full order record and flattens it into an Android Parcel: ids, store and buyer
 * details, status and refund codes, five money amounts, delivery and rider data, and several
 * timestamps. Status-like values are plain ints whose codes are listed beside each field, money is
 * BigDecimal, and ids and times are strings. writeToParcel lays down 35 values (21 strings, 9 ints
 * and 5 BigDecimals). The Parcel constructor and readFromParcel must read them in the same order
 * with the same typed calls. The class only stores these values; it computes no totals and checks
 * no codes.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 *
 * 订单信息
 */
public class OrderDo implements Parcelable {
	private String orderId; // '页面不显示'
	private String paymentOrderNumber; // '订单编号'
	private String cancelReason; // '取消订单原因(关闭退款则显示)',
	/**
	 * Flag ints such as this one are stored and parcelled as given, and no setter in this class
	 * limits them to the listed values.
	 */
	private int isUpdateAddress; // '修改配送地址标志(1配送地址已修改,0未修改)',
	private int isCancel; // '退款标志(0未退款,1退款处理中,2退款成功)',
	private String userId; // '买方Id',
	private String storeName; // '商铺名称',
	private String storeId; // '配送主',
	/**
	 * Kept as a raw int code; setStatus takes any value, and nothing in this class maps codes to
	 * meanings.
	 */
	private int status; // '状态:\r\n1待付款状态 2 已付款（待接单）3\r\n4\r\n5退货申请中 6退货已拒绝 7退货成功5 批准退货申请 6 拒绝退货
							// 7 已退货8 完结',
	private String remarks; // '备注',
	/**
	 * Money fields use BigDecimal so amounts keep exact decimal digits, unlike the double prices
	 * in DishShopCarDTO, and each stays null until set.
	 */
	private BigDecimal packagePrice; // '餐盒费',
	private BigDecimal deliveryPrice; // '配送费',
	/**
	 * totalPrice is stored, not calculated, so setting packagePrice, deliveryPrice or price does
	 * not update it. For example, package 2.00, delivery 3.00 and price 25.00 give a total of
	 * 30.00 only if the caller sets it.
	 */
	private BigDecimal totalPrice; // '合计,packagePrice+deliveryPrice+price',
	private BigDecimal price; // '菜品总金额合计',
	private BigDecimal platformPrice; // '平台收益',
	private String phone; // '手机号',
	private String address; // '地址',
	private String addressId; // '地址ID',
	private int payMethod; // '支付方式(0微信支付,1支付宝支付)',
	private String deliveryMode; // '配送方式默认0骑手配送',
	private int isScheduledOrder; // '预定单0非预定单,1预定单',
	/**
	 * Per its remark, this may hold the four-letter text null rather than a null reference.
	 * writeString and readString carry either form unchanged, so a check for a null reference
	 * alone misses the text form.
	 */
	private String dadaOrderId; // '第三方订单情况传达达订单ID，其余传\"null\"',
	private String riderName; // '骑手名称',
	private String riderPhone; // '骑手电话',
	/**
	 * This is a stored flag only; a value of 1 neither removes the object nor stops it from being
	 * parcelled.
	 */
	private int deleteStatus; // '删除状态:0未删除1已删除',
	/**
	 * Kept as a string, so this class does not check the stated date pattern.
	 */
	private String deliveryTime; // '配送时间格式:yyyy-MM-dd HH:mm:ss',
	private int isPhoneProtect; // '是否开启手机保护 1开启，0没有开启',
	private int tablewareCount; // '餐具数量',
	/**
	 * Cart ids are held as one string rather than a list, so any separator between them is set by
	 * whoever builds the value.
	 */
	private String shopCarIds; // '购物车数据',
	private String image; // '菜品图片',
	private String createTime; // '创建时间',
	private String updateTime; // '更新时间',
	private String orderTime; // '下单时间',
	/**
	 * userName and riderStatus are the last two values of the parcel layout. Appending a new field
	 * after riderStatus in all three read and write methods leaves every earlier position
	 * unchanged.
	 */
	private String userName;
	private int riderStatus;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPaymentOrderNumber() {
		return paymentOrderNumber;
	}

	public void setPaymentOrderNumber(String paymentOrderNumber) {
		this.paymentOrderNumber = paymentOrderNumber;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public int getIsUpdateAddress() {
		return isUpdateAddress;
	}

	public void setIsUpdateAddress(int isUpdateAddress) {
		this.isUpdateAddress = isUpdateAddress;
	}

	public int getIsCancel() {
		return isCancel;
	}

	public void setIsCancel(int isCancel) {
		this.isCancel = isCancel;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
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

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPlatformPrice() {
		return platformPrice;
	}

	public void setPlatformPrice(BigDecimal platformPrice) {
		this.platformPrice = platformPrice;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public String getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(String deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public int getIsScheduledOrder() {
		return isScheduledOrder;
	}

	public void setIsScheduledOrder(int isScheduledOrder) {
		this.isScheduledOrder = isScheduledOrder;
	}

	public String getDadaOrderId() {
		return dadaOrderId;
	}

	public void setDadaOrderId(String dadaOrderId) {
		this.dadaOrderId = dadaOrderId;
	}

	public String getRiderName() {
		return riderName;
	}

	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}

	public String getRiderPhone() {
		return riderPhone;
	}

	public void setRiderPhone(String riderPhone) {
		this.riderPhone = riderPhone;
	}

	public int getDeleteStatus() {
		return deleteStatus;
	}

	public void setDeleteStatus(int deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public int getIsPhoneProtect() {
		return isPhoneProtect;
	}

	public void setIsPhoneProtect(int isPhoneProtect) {
		this.isPhoneProtect = isPhoneProtect;
	}

	public int getTablewareCount() {
		return tablewareCount;
	}

	public void setTablewareCount(int tablewareCount) {
		this.tablewareCount = tablewareCount;
	}

	public String getShopCarIds() {
		return shopCarIds;
	}

	public void setShopCarIds(String shopCarIds) {
		this.shopCarIds = shopCarIds;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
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

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getRiderStatus() {
		return riderStatus;
	}

	public void setRiderStatus(int riderStatus) {
		this.riderStatus = riderStatus;
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The sequence below is the parcel layout. The Parcel constructor and readFromParcel repeat it
	 * line for line, so reorder or insert fields in all three places together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderId);
		dest.writeString(this.paymentOrderNumber);
		dest.writeString(this.cancelReason);
		// Flag and code fields go out with writeInt, four bytes each, and must come back with
		// readInt in the same slot.
		dest.writeInt(this.isUpdateAddress);
		dest.writeInt(this.isCancel);
		dest.writeString(this.userId);
		dest.writeString(this.storeName);
		dest.writeString(this.storeId);
		dest.writeInt(this.status);
		dest.writeString(this.remarks);
		// Each BigDecimal is written through Java serialization, storing its class name and bytes.
		// This keeps the scale, so 3.50 returns as 3.50 rather than 3.5.
		dest.writeSerializable(this.packagePrice);
		dest.writeSerializable(this.deliveryPrice);
		dest.writeSerializable(this.totalPrice);
		dest.writeSerializable(this.price);
		dest.writeSerializable(this.platformPrice);
		dest.writeString(this.phone);
		dest.writeString(this.address);
		dest.writeString(this.addressId);
		dest.writeInt(this.payMethod);
		dest.writeString(this.deliveryMode);
		dest.writeInt(this.isScheduledOrder);
		dest.writeString(this.dadaOrderId);
		dest.writeString(this.riderName);
		dest.writeString(this.riderPhone);
		dest.writeInt(this.deleteStatus);
		dest.writeString(this.deliveryTime);
		dest.writeInt(this.isPhoneProtect);
		dest.writeInt(this.tablewareCount);
		dest.writeString(this.shopCarIds);
		dest.writeString(this.image);
		dest.writeString(this.createTime);
		dest.writeString(this.updateTime);
		dest.writeString(this.orderTime);
		dest.writeString(this.userName);
		dest.writeInt(this.riderStatus);
	}

	/**
	 * Refills this object in place, in the same order as the Parcel constructor, overwriting every
	 * field.
	 */
	public void readFromParcel(Parcel source) {
		this.orderId = source.readString();
		this.paymentOrderNumber = source.readString();
		this.cancelReason = source.readString();
		this.isUpdateAddress = source.readInt();
		this.isCancel = source.readInt();
		this.userId = source.readString();
		this.storeName = source.readString();
		this.storeId = source.readString();
		this.status = source.readInt();
		this.remarks = source.readString();
		// The cast assumes this slot holds a BigDecimal. If the write order and this read order
		// drift apart, the cast fails or a wrong amount is read.
		this.packagePrice = (BigDecimal) source.readSerializable();
		this.deliveryPrice = (BigDecimal) source.readSerializable();
		this.totalPrice = (BigDecimal) source.readSerializable();
		this.price = (BigDecimal) source.readSerializable();
		this.platformPrice = (BigDecimal) source.readSerializable();
		this.phone = source.readString();
		this.address = source.readString();
		this.addressId = source.readString();
		this.payMethod = source.readInt();
		this.deliveryMode = source.readString();
		this.isScheduledOrder = source.readInt();
		this.dadaOrderId = source.readString();
		this.riderName = source.readString();
		this.riderPhone = source.readString();
		this.deleteStatus = source.readInt();
		this.deliveryTime = source.readString();
		this.isPhoneProtect = source.readInt();
		this.tablewareCount = source.readInt();
		this.shopCarIds = source.readString();
		this.image = source.readString();
		this.createTime = source.readString();
		this.updateTime = source.readString();
		this.orderTime = source.readString();
		this.userName = source.readString();
		this.riderStatus = source.readInt();
	}

	/**
	 * Leaves strings and BigDecimals null and ints at 0. Because 0 is also one of payMethod's
	 * listed codes, an unset payMethod cannot be told apart from that choice.
	 */
	public OrderDo() {
	}

	/**
	 * Called by CREATOR with a parcel written by writeToParcel, it must mirror that method's 35
	 * writes exactly.
	 */
	protected OrderDo(Parcel in) {
		this.orderId = in.readString();
		this.paymentOrderNumber = in.readString();
		this.cancelReason = in.readString();
		this.isUpdateAddress = in.readInt();
		this.isCancel = in.readInt();
		this.userId = in.readString();
		this.storeName = in.readString();
		this.storeId = in.readString();
		this.status = in.readInt();
		this.remarks = in.readString();
		this.packagePrice = (BigDecimal) in.readSerializable();
		this.deliveryPrice = (BigDecimal) in.readSerializable();
		this.totalPrice = (BigDecimal) in.readSerializable();
		this.price = (BigDecimal) in.readSerializable();
		this.platformPrice = (BigDecimal) in.readSerializable();
		this.phone = in.readString();
		this.address = in.readString();
		this.addressId = in.readString();
		this.payMethod = in.readInt();
		this.deliveryMode = in.readString();
		this.isScheduledOrder = in.readInt();
		this.dadaOrderId = in.readString();
		this.riderName = in.readString();
		this.riderPhone = in.readString();
		this.deleteStatus = in.readInt();
		this.deliveryTime = in.readString();
		this.isPhoneProtect = in.readInt();
		this.tablewareCount = in.readInt();
		this.shopCarIds = in.readString();
		this.image = in.readString();
		this.createTime = in.readString();
		this.updateTime = in.readString();
		this.orderTime = in.readString();
		this.userName = in.readString();
		this.riderStatus = in.readInt();
	}

	/**
	 * Android locates this public static CREATOR by name to rebuild OrderDo objects, and newArray
	 * backs typed array reads.
	 */
	public static final Parcelable.Creator<OrderDo> CREATOR = new Parcelable.Creator<OrderDo>() {
		@Override
		public OrderDo createFromParcel(Parcel source) {
			return new OrderDo(source);
		}

		@Override
		public OrderDo[] newArray(int size) {
			return new OrderDo[size];
		}
	};
}
