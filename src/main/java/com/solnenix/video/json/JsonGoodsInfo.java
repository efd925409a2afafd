package com.solnenix.video.json;

/**
 * One of the user's goods that a video can show; select marks the one picked in the list.
 */
public class JsonGoodsInfo {

    private String gid;
    private String icon;
    private String title;
    private String price;
    private boolean select;

    public String getGid() {
        return gid;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
