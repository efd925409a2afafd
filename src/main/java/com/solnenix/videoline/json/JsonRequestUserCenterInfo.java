package com.solnenix.videoline.json;

import com.solnenix.videoline.json.jsonmodle.UserCenterData;

/**
 * Reply to the call for the signed-in user's own profile.
 */
public class JsonRequestUserCenterInfo extends JsonRequestBase {

    private UserCenterData data;

    public static JsonRequestUserCenterInfo getJsonObj(String json) {
        return getJsonObj(json, JsonRequestUserCenterInfo.class);
    }

    public UserCenterData getData() {
        return data;
    }
}
