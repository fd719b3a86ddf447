/*
 * Holds one refund record (ids for the refund, order, user and store, a status code, the amount,
 * and text fields for account, reasons and times) and passes it between Android components as a
 * Parcelable. writeToParcel writes the twelve fields in one order. The Parcel constructor behind
 * CREATOR and readFromParcel read them back in that same order. The amount is a BigDecimal carried
 * through Java serialization; every other field is a String except the int status.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 退款详情的bean
 */
public class OrderRefundDetailBean implements Parcelable {
    String refundHistoryId;
    String orderId;
    /**
     * An int code that this class only stores and parcels; it is 0 after the no-argument
     * constructor until set.
     */
    int refundStatus;
    String userId;
    String storeId;
    /**
     * BigDecimal keeps the exact decimal amount, with no binary floating-point rounding.
     */
    BigDecimal amount;      // 退款金额
    String refundAccount;   // 退款账户
    /**
     * The time fields are kept as text exactly as set; nothing here parses or formats them.
     */
    String estimatedArrivalTime; // 预计到账时间
    String refundReason;    // 退款原因
    String failReason;      // 失败原因
    String createTime;      // 退款时间
    String updateTime;      // 完成时间

    public String getRefundHistoryId() {
        return refundHistoryId;
    }

    public void setRefundHistoryId(String refundHistoryId) {
        this.refundHistoryId = refundHistoryId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Reads are positional, so inserting a field here without
        // the same change in both readers shifts every later value.
        dest.writeString(this.refundHistoryId);
        dest.writeString(this.orderId);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.userId);
        dest.writeString(this.storeId);
        // Sent as a serialized object because BigDecimal has no dedicated Parcel method; null
        // survives as null.
        dest.writeSerializable(this.amount);
        dest.writeString(this.refundAccount);
        dest.writeString(this.estimatedArrivalTime);
        dest.writeString(this.refundReason);
        dest.writeString(this.failReason);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
    }

    /**
     * Performs the same reads as the Parcel constructor, to refill an existing instance; the
     * Parcelable contract does not call it.
     */
    public void readFromParcel(Parcel source) {
        this.refundHistoryId = source.readString();
        this.orderId = source.readString();
        this.refundStatus = source.readInt();
        this.userId = source.readString();
        this.storeId = source.readString();
        // The cast is needed because readSerializable returns Object; a non-BigDecimal at this
        // position throws ClassCastException.
        this.amount = (BigDecimal) source.readSerializable();
        this.refundAccount = source.readString();
        this.estimatedArrivalTime = source.readString();
        this.refundReason = source.readString();
        this.failReason = source.readString();
        this.createTime = source.readString();
        this.updateTime = source.readString();
    }

    /**
     * Leaves all Strings and amount null and refundStatus at 0, for filling through setters.
     */
    public OrderRefundDetailBean() {
    }

    /**
     * Protected, so outside code creates instances from a Parcel through CREATOR.
     */
    protected OrderRefundDetailBean(Parcel in) {
        this.refundHistoryId = in.readString();
        this.orderId = in.readString();
        this.refundStatus = in.readInt();
        this.userId = in.readString();
        this.storeId = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.refundAccount = in.readString();
        this.estimatedArrivalTime = in.readString();
        this.refundReason = in.readString();
        this.failReason = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * Android looks up this public static field when it rebuilds an OrderRefundDetailBean from a
     * Parcel.
     */
    public static final Parcelable.Creator<OrderRefundDetailBean> CREATOR = new Parcelable.Creator<OrderRefundDetailBean>() {
        @Override
        public OrderRefundDetailBean createFromParcel(Parcel source) {
            return new OrderRefundDetailBean(source);
        }

        @Override
        public OrderRefundDetailBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new OrderRefundDetailBean[size];
        }
    };
}
