package com.solnenix.videoline.json;

import com.solnenix.videoline.modle.UserModel;

/**
 * Reply to the sign-in and register calls: the signed-in user.
 */
public class JsonRequestUserBase extends JsonRequestBase {

    private UserModel data;

    public static JsonRequestUserBase getJsonObj(String json) {
        return getJsonObj(json, JsonRequestUserBase.class);
    }

    public UserModel getData() {
        return data;
    }
}
