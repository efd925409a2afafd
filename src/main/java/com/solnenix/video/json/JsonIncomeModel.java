/*
 * Adds a public JsonIncomeInfo payload named data to JsonRequestBase, with a getter and a setter.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

public class JsonIncomeModel extends JsonRequestBase {

    public JsonIncomeInfo data;


    public JsonIncomeInfo getData() {
        return data;
    }

    public void setData(JsonIncomeInfo data) {
        this.data = data;
    }

}
