/*
 * Read-only holder filled from a JSON reply, with fields matched by name and read back through
 * getters; there are no setters. Every flag except is_black is a string, so callers compare those
 * as text.
 */
package com.solnenix.videoline.json.jsonmodle;

/**
 * Another user's profile as shown on their home page.
 */
public class TargetUserData {

    private String is_visible_bottom_btn;
    private String is_shop;
    private String is_vip;
    private String avatar;
    private String attention;
    private String user_nickname;
    private String address;
    private String attention_fans;
    private String attention_all;
    private String shop_id;
    /**
     * The one int flag here; a reply without this key leaves it at the Java default of 0.
     */
    private int is_black;

    public String getIs_visible_bottom_btn() {
        return is_visible_bottom_btn;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAttention() {
        return attention;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAddress() {
        return address;
    }

    public String getAttention_fans() {
        return attention_fans;
    }

    public String getAttention_all() {
        return attention_all;
    }

    public String getShop_id() {
        return shop_id;
    }

    public int getIs_black() {
        return is_black;
    }
}
