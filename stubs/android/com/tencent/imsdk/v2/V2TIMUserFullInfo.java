// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): a user's profile, kept by the in-process IM.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String userID;
    String nickName = "";
    String faceUrl = "";

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
