// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): a group member, taken from the member's profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private final String userID;
    private final String nickName;
    private final String faceUrl;

    V2TIMGroupMemberInfo(V2TIMUserFullInfo profile) {
        userID = profile.userID;
        nickName = profile.nickName;
        faceUrl = profile.faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
