/*
 * Describes one button of the order-detail bottom bar: its label, two int styling values and a
 * clickType code. It carries those through a Parcel in the order content, textColor, textBg,
 * clickType.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单详情的底部按钮
 */
public class OrderDetailStatusbtnBean implements Parcelable {
    /**
     * The ten constants run from 0 to 9 and are candidate clickType values; nothing in this class
     * checks that clickType holds one of them.
     */
    public static final int CANCEL_ORDER = 0;//取消订单
    public static final int ONEMORE_ORDER = 1;//再来一单
    public static final int CALL_RIDER = 2;//联系骑手
    public static final int CALL_BUSINESS = 3;// 联系商家
    public static final int CHANGE_ADDR = 4;// 更改地址
    public static final int WATCH_LIVE = 5;//观察直播
    public static final int COMMENT = 6;//评价
    public static final int PAYMENT = 7;//付款
    public static final int WATCH_OTHER = 8;//查看其他
    public static final int REFUND_DETAIL = 9;//退款详情

    String content;
    /**
     * Stored as raw ints and never interpreted here, so whatever the caller passes comes back
     * unchanged.
     */
    int textColor;
    int textBg;
    int clickType;

    /**
     * Sets all four fields at once. The no-argument constructor below leaves content null and the
     * ints at 0, which equals CANCEL_ORDER for clickType.
     */
    public OrderDetailStatusbtnBean(String content, int textColor, int textBg, int clickType) {
        this.content = content;
        this.textColor = textColor;
        this.textBg = textBg;
        this.clickType = clickType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBg() {
        return textBg;
    }

    public void setTextBg(int textBg) {
        this.textBg = textBg;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values are read back by position, so this order must match both readFromParcel and
        // the Parcel constructor.
        dest.writeString(this.content);
        dest.writeInt(this.textColor);
        dest.writeInt(this.textBg);
        dest.writeInt(this.clickType);
    }

    /**
     * Refills an existing instance with the same positional reads as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.textColor = source.readInt();
        this.textBg = source.readInt();
        this.clickType = source.readInt();
    }

    public OrderDetailStatusbtnBean() {
    }

    protected OrderDetailStatusbtnBean(Parcel in) {
        this.content = in.readString();
        this.textColor = in.readInt();
        this.textBg = in.readInt();
        this.clickType = in.readInt();
    }

    public static final Parcelable.Creator<OrderDetailStatusbtnBean> CREATOR = new Parcelable.Creator<OrderDetailStatusbtnBean>() {
        @Override
        public OrderDetailStatusbtnBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the four values in
            // written order.
            return new OrderDetailStatusbtnBean(source);
        }

        @Override
        public OrderDetailStatusbtnBean[] newArray(int size) {
            return new OrderDetailStatusbtnBean[size];
        }
    };
}
