/*
 * Holds one live-room group message: the group id, the sender's id, name and avatar, and the text,
 * all set through the constructor.
 */
package com.talveza.bean;

/**
 * 直播间群消息。
 */
public class TxLiteMsgBean {

    String groidId;
    String userId;
    String name;
    String avatar;
    String content;

    /**
     * Arguments follow field order: group, user, name, avatar, then content.
     */
    public TxLiteMsgBean(String groidId, String userId, String name, String avatar, String content) {
        this.groidId = groidId;
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.content = content;
    }

    public String getGroidId() {
        return groidId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }
}
