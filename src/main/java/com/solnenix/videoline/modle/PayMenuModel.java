package com.solnenix.videoline.modle;

/**
 * A pay or withdraw method: its id, its type ("1" Alipay, "2" WeChat), name and icon.
 */
public class PayMenuModel {

    private String id;
    private String type;
    private String pay_name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getIcon() {
        return icon;
    }
}
