/*
 * Adds a public list of JsonGoodsInfo named data to JsonRequestBase; the list is null until it is
 * set.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

import java.util.List;

public class JsonGoodsModel extends JsonRequestBase {
    public List<JsonGoodsInfo> data;

    public List<JsonGoodsInfo> getData() {
        return data;
    }

    public void setData(List<JsonGoodsInfo> data) {
        this.data = data;
    }

}
