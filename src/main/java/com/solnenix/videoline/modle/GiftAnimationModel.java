/*
 * Mutable holder filled through its four setters. Every field starts null, so a view that reads it
 * before all are set gets null for the missing ones.
 */
package com.solnenix.videoline.modle;

/**
 * What the gift animation shows: the sender, a message and the gift's icon.
 */
public class GiftAnimationModel {

    private String userAvatar;
    private String userNickname;
    private String msg;
    /**
     * The icon is held as a plain string; nothing here checks or loads it.
     */
    private String giftIcon;

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
}
