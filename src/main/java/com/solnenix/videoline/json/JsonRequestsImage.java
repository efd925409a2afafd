/*
 * Typed reply for the banner list. The static getJsonObj hands this class to the base class's
 * generic parser, which fills the private data field that getData returns.
 */
package com.solnenix.videoline.json;

import com.solnenix.videoline.modle.BannerImgBean;

import java.util.List;

/**
 * Reply to the banner call: the banner images.
 */
public class JsonRequestsImage extends JsonRequestBase {

    private List<BannerImgBean> data;

    public static JsonRequestsImage getJsonObj(String json) {
        return getJsonObj(json, JsonRequestsImage.class);
    }

    public List<BannerImgBean> getData() {
        return data;
    }
}
