package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

/**
 * A reply whose data is one number as a string (a rate or a commission).
 */
public class JsonMinerDataModel extends JsonRequestBase {

    private String data;

    public String getData() {
        return data;
    }
}
