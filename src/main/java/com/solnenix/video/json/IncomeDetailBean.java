package com.solnenix.video.json;

/**
 * One income or withdraw record; addtime is in Unix seconds.
 */
public class IncomeDetailBean {

    private String content;
    private String addtime;
    private String money;

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getMoney() {
        return money;
    }
}
