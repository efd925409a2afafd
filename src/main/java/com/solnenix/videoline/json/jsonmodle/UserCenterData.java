/*
 * Read-only holder of the profile reply, filled by field name and exposed through getters. Counts
 * such as coin, video_count and like_count stay strings, so a caller doing arithmetic must parse
 * them first. Flags are mixed: is_vip is an int, while user_auth_status, is_shop and is_partner
 * are strings.
 */
package com.solnenix.videoline.json.jsonmodle;

/**
 * The signed-in user's own profile: counts, identity status ("-1" none, "0" pending, "1" passed,
 * "2" refused), shop and partner flags.
 */
public class UserCenterData {

    private String avatar;
    private String user_nickname;
    private String city;
    private String coin;
    private String attention_fans;
    private String attention_all;
    private String vip_end_time;
    private int is_vip;
    private String signature;
    private String video_count;
    private String like_count;
    /**
     * Compared as text against the status codes listed above; any other value, or null, matches
     * none of them.
     */
    private String user_auth_status;
    private String is_shop;
    private String is_partner;

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getCity() {
        return city;
    }

    public String getCoin() {
        return coin;
    }

    public String getAttention_fans() {
        return attention_fans;
    }

    public String getAttention_all() {
        return attention_all;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getSignature() {
        return signature;
    }

    public String getVideo_count() {
        return video_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getUser_auth_status() {
        return user_auth_status;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_partner() {
        return is_partner;
    }
}
