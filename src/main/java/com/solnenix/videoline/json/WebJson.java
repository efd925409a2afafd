/*
 * Plain holder of the bridge message's fields, all kept as strings and read only through getters.
 * With no setters or constructor, values arrive by a JSON library filling the private fields by
 * name, so a renamed field stops matching the key the page sends.
 */
package com.solnenix.videoline.json;

/**
 * The JSON that the shop's H5 pages hand to the app's JS bridge.
 */
public class WebJson {

    private String url;
    private String type;
    private String pay_info;
    private String title;
    private String name;
    private String gid;
    private String uid;
    private String ordersid;
    private String pay_id;
    /**
     * Coordinates arrive as text and nothing here parses them, so a caller needing numbers must
     * convert them and cope with blanks.
     */
    private String lat;
    private String lng;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getPay_info() {
        return pay_info;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }

    public String getOrdersid() {
        return ordersid;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
