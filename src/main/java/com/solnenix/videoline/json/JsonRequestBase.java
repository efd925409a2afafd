package com.solnenix.videoline.json;

import com.google.gson.Gson;

/**
 * The frame of every server reply: a code (1 is success) and a message.
 */
public class JsonRequestBase {

    private int code;
    private String msg;

    /**
     * Reads a reply into the given reply class.
     */
    public static <T> T getJsonObj(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
