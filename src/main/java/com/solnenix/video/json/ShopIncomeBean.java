package com.solnenix.video.json;

/**
 * One shop earning; addtime is in Unix seconds.
 */
public class ShopIncomeBean {

    private String addtime;
    private String money;

    public String getAddtime() {
        return addtime;
    }

    public String getMoney() {
        return money;
    }
}
