/*
 * Adds a private list of JsonMinersBean named data to JsonRequestBase, reached through its getter
 * and setter.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

import java.util.List;

public class JsonMinersInfo extends JsonRequestBase {

    private List<JsonMinersBean> data;

    public List<JsonMinersBean> getData() {
        return data;
    }

    public void setData(List<JsonMinersBean> data) {
        this.data = data;
    }
}
