/*
 * Holds one customer review of an order: the reviewer, the text, an overall star count, an
 * anonymous flag, attached image addresses, the store's reply, update and create times kept as
 * strings, and three integer sub-ratings. It crosses process or screen boundaries through Parcel,
 * which stores values by position with no field names. writeToParcel, the Parcel constructor and
 * readFromParcel therefore list all seventeen fields in one shared order, and any field that is
 * added, removed or moved must change in all three at once.
 */
package com.talveza.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppraiseDTO implements Parcelable {


    private String appraiseId;
    private String userNickname;        // 客户姓名
    private String userImage;           // 客户头像
    private String content;             // 评论内容
    private int total;                  // 总评价，根据前台配置的几颗星。
    /**
     * Kept as an int rather than a boolean, and written and read as a plain int, so any value, not
     * only 0 or 1, passes through unchanged.
     */
    private int isAnonymous;            // 是否匿名
    /**
     * May be null; writeStringList and createStringArrayList bring a null list back as null, and a
     * non-null one back as a new ArrayList.
     */
    private List<String> images;        // 图片列表
    private String storeReview;         // 档口的回复
    private String updateTime;
    private String createTime;

    private String orderId;
    private String storeId;
    private String storeName;
    private String storeAvatar;
    /**
     * These three sub-ratings have package access, unlike the private fields above, so classes in
     * com.talveza.dto can set them without the setters.
     */
    int rider;
    int wrap;
    int taste;
    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getStoreReview() {
        return storeReview;
    }

    public void setStoreReview(String storeReview) {
        this.storeReview = storeReview;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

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

    public String getStoreAvatar() {
        return storeAvatar;
    }

    public void setStoreAvatar(String storeAvatar) {
        this.storeAvatar = storeAvatar;
    }

    public int getRider() {
        return rider;
    }

    public void setRider(int rider) {
        this.rider = rider;
    }

    public int getWrap() {
        return wrap;
    }

    public void setWrap(int wrap) {
        this.wrap = wrap;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    /**
     * Android finds this public static CREATOR field by name when it unparcels an AppraiseDTO or
     * an array of them; newArray only allocates, leaving every slot null.
     */
    public static final Creator<AppraiseDTO> CREATOR = new Creator<AppraiseDTO>() {
        @Override
        public AppraiseDTO createFromParcel(Parcel in) {
            return new AppraiseDTO(in);
        }

        @Override
        public AppraiseDTO[] newArray(int size) {
            return new AppraiseDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appraiseId);
        dest.writeString(this.userNickname);
        dest.writeString(this.userImage);
        dest.writeString(this.content);
        dest.writeInt(this.total);
        dest.writeInt(this.isAnonymous);
        dest.writeStringList(this.images);
        dest.writeString(this.storeReview);
        dest.writeString(this.updateTime);
        dest.writeString(this.createTime);
        dest.writeString(this.orderId);
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeAvatar);
        dest.writeInt(this.rider);
        dest.writeInt(this.wrap);
        dest.writeInt(this.taste);
    }

    /**
     * Overwrites this existing instance in place, in the same order as writeToParcel. It is not
     * part of the Parcelable contract, but AIDL-generated code calls a method of this name for out
     * and inout parameters.
     */
    public void readFromParcel(Parcel source) {
        this.appraiseId = source.readString();
        this.userNickname = source.readString();
        this.userImage = source.readString();
        this.content = source.readString();
        this.total = source.readInt();
        this.isAnonymous = source.readInt();
        this.images = source.createStringArrayList();
        this.storeReview = source.readString();
        this.updateTime = source.readString();
        this.createTime = source.readString();
        this.orderId = source.readString();
        this.storeId = source.readString();
        this.storeName = source.readString();
        this.storeAvatar = source.readString();
        this.rider = source.readInt();
        this.wrap = source.readInt();
        this.taste = source.readInt();
    }

    public AppraiseDTO() {
    }

    /**
     * Called by CREATOR. It reads from the Parcel's current position, so it expects the next
     * values to be exactly what writeToParcel wrote, in that order.
     */
    protected AppraiseDTO(Parcel in) {
        this.appraiseId = in.readString();
        this.userNickname = in.readString();
        this.userImage = in.readString();
        this.content = in.readString();
        this.total = in.readInt();
        this.isAnonymous = in.readInt();
        this.images = in.createStringArrayList();
        this.storeReview = in.readString();
        this.updateTime = in.readString();
        this.createTime = in.readString();
        this.orderId = in.readString();
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.storeAvatar = in.readString();
        this.rider = in.readInt();
        this.wrap = in.readInt();
        this.taste = in.readInt();
    }
}
