/*
 * Holds eleven string values, each read and written only through its own getter and setter pair.
 * No method checks or changes a value, so any string, including null or an empty one, is stored
 * and returned exactly as given. The fields have no defaults and stay null until their setters are
 * called.
 */
package com.solnenix.videoline.json.jsonmodle;

public class ShopPageUrlDataModel {

    /**
     * This field and shop_home have no _url suffix, unlike the other nine, but all eleven are
     * typed and handled alike as plain strings.
     */
    private String user_profit;
    private String shop_good_details_url;
    private String shop_good_url;
    private String download_url;
    private String miner_k_url;
    private String share_shop_url;
    private String team_url;
    private String shop_url;
    private String user_order_url;
    private String shop_home;
    private String apply_shop_url;

    /**
     * Every getter here returns its field unchanged, and every setter overwrites it without any
     * check, so setting a value twice keeps only the last one.
     */
    public String getUser_profit() {
        return user_profit;
    }

    public void setUser_profit(String user_profit) {
        this.user_profit = user_profit;
    }

    public String getShop_good_details_url() {
        return shop_good_details_url;
    }

    public void setShop_good_details_url(String shop_good_details_url) {
        this.shop_good_details_url = shop_good_details_url;
    }

    public String getShop_good_url() {
        return shop_good_url;
    }

    public void setShop_good_url(String shop_good_url) {
        this.shop_good_url = shop_good_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getMiner_k_url() {
        return miner_k_url;
    }

    public void setMiner_k_url(String miner_k_url) {
        this.miner_k_url = miner_k_url;
    }

    public String getShare_shop_url() {
        return share_shop_url;
    }

    public void setShare_shop_url(String share_shop_url) {
        this.share_shop_url = share_shop_url;
    }

    public String getTeam_url() {
        return team_url;
    }

    public void setTeam_url(String team_url) {
        this.team_url = team_url;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getUser_order_url() {
        return user_order_url;
    }

    public void setUser_order_url(String user_order_url) {
        this.user_order_url = user_order_url;
    }

    public String getShop_home() {
        return shop_home;
    }

    public void setShop_home(String shop_home) {
        this.shop_home = shop_home;
    }

    public String getApply_shop_url() {
        return apply_shop_url;
    }

    public void setApply_shop_url(String apply_shop_url) {
        this.apply_shop_url = apply_shop_url;
    }
}
