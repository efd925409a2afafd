package com.solnenix.videoline.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reading server replies.
 */
public class ApiUtils {

    /**
     * A reply as a JSON object whose fields are read by name.
     */
    public static JSONObject toJsonObject(String json) {
        return JSON.parseObject(json);
    }
}
