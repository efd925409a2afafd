package com.solnenix.videoline.json;

/**
 * A reply with a free-form data value and a count of attempts left.
 */
public class JsonRequest extends JsonRequestBase {

    private int num;
    private Object data;

    public static JsonRequest getJsonObj(String json) {
        return getJsonObj(json, JsonRequest.class);
    }

    public int getNum() {
        return num;
    }

    public Object getData() {
        return data;
    }
}
