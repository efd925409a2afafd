/*
 * getJsonObj hands this class to the base reader, so Gson parses code, msg and the data object in
 * one pass; getData returns that profile, or null when the reply carries no data.
 */
package com.solnenix.videoline.json;

import com.solnenix.videoline.json.jsonmodle.TargetUserData;

/**
 * Reply to the home-page call: another user's profile.
 */
public class JsonRequestTarget extends JsonRequestBase {

    private TargetUserData data;

    public static JsonRequestTarget getJsonObj(String json) {
        return getJsonObj(json, JsonRequestTarget.class);
    }

    public TargetUserData getData() {
        return data;
    }
}
