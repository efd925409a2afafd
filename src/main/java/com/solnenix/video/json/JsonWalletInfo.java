/*
 * Adds a public JsonWalletBean payload named data to JsonRequestBase, with a getter and a setter.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

public class JsonWalletInfo extends JsonRequestBase {
    public JsonWalletBean data;

    public JsonWalletBean getData() {
        return data;
    }

    public void setData(JsonWalletBean data) {
        this.data = data;
    }
}
