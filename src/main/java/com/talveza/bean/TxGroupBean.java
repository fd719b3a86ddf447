/*
 * Describes a group session tied to a store: its record id, IM group chat id, related order id,
 * participant count, stream pull and push addresses, times and a status code. It is carried as a
 * Parcelable. All twelve fields pass through writeToParcel, the Parcel constructor and
 * readFromParcel in one order, which must stay in step. The times are kept as strings, so this
 * class does no parsing and no time zone handling.
 */
package com.talveza.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TxGroupBean implements Parcelable {

    /**
     * The create, end, start and update times are raw strings, so comparing them here would
     * compare text, not instants.
     */
    private String createTime;//创建时间
    private String endTime;//结束时间
    private String id;//参与表id
    private String imGroupChatId;//im 群id
    private String makingOrder;//关联订单id
    /**
     * The participant count is a long, so it defaults to 0 and can never be null.
     */
    private long personNumber;//当前参与人数
    private String pullStreamUrl;//拉流地址
    private String pushStreamUrl;//推流地址
    private String startTime;//开始时间
    /**
     * Status is a plain int. Nothing here rejects values other than the two named beside it.
     */
    private int status;//1进行中 0结束
    private String storeId;//直播间id
    private String updateTime;//修改时间

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImGroupChatId() {
        return imGroupChatId;
    }

    public void setImGroupChatId(String imGroupChatId) {
        this.imGroupChatId = imGroupChatId;
    }

    public String getMakingOrder() {
        return makingOrder;
    }

    public void setMakingOrder(String makingOrder) {
        this.makingOrder = makingOrder;
    }

    public long getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(long personNumber) {
        this.personNumber = personNumber;
    }

    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public void setPullStreamUrl(String pullStreamUrl) {
        this.pullStreamUrl = pullStreamUrl;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Returning 0 reports that this bean holds no file descriptors or other special parcel
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call order is the parcel layout, and both read paths repeat it.
        dest.writeString(this.createTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeString(this.imGroupChatId);
        dest.writeString(this.makingOrder);
        // The count and the status are written with writeLong and writeInt. Reading either one
        // with the other size would misalign every field after it.
        dest.writeLong(this.personNumber);
        dest.writeString(this.pullStreamUrl);
        dest.writeString(this.pushStreamUrl);
        dest.writeString(this.startTime);
        dest.writeInt(this.status);
        dest.writeString(this.storeId);
        dest.writeString(this.updateTime);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. The parcel must be
     * positioned at this bean's data.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.endTime = source.readString();
        this.id = source.readString();
        this.imGroupChatId = source.readString();
        this.makingOrder = source.readString();
        this.personNumber = source.readLong();
        this.pullStreamUrl = source.readString();
        this.pushStreamUrl = source.readString();
        this.startTime = source.readString();
        this.status = source.readInt();
        this.storeId = source.readString();
        this.updateTime = source.readString();
    }

    /**
     * The no-argument constructor leaves the strings null and the count and status at 0.
     */
    public TxGroupBean() {
    }

    /**
     * Reads the fields in writeToParcel order. CREATOR calls this constructor.
     */
    protected TxGroupBean(Parcel in) {
        this.createTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.imGroupChatId = in.readString();
        this.makingOrder = in.readString();
        this.personNumber = in.readLong();
        this.pullStreamUrl = in.readString();
        this.pushStreamUrl = in.readString();
        this.startTime = in.readString();
        this.status = in.readInt();
        this.storeId = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * The Android parcel machinery finds this public static final CREATOR field to rebuild beans
     * and to allocate arrays of them.
     */
    public static final Creator<TxGroupBean> CREATOR = new Creator<TxGroupBean>() {
        @Override
        public TxGroupBean createFromParcel(Parcel source) {
            return new TxGroupBean(source);
        }

        @Override
        public TxGroupBean[] newArray(int size) {
            return new TxGroupBean[size];
        }
    };
}
