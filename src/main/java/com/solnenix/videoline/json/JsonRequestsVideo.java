/*
 * Typed reply for a video list. getJsonObj passes this class to the base class's generic parser,
 * which fills the private data field that getData returns as VideoModel objects.
 */
package com.solnenix.videoline.json;

import com.solnenix.videoline.json.jsonmodle.VideoModel;

import java.util.List;

/**
 * A reply carrying videos under data.
 */
public class JsonRequestsVideo extends JsonRequestBase {

    private List<VideoModel> data;

    public static JsonRequestsVideo getJsonObj(String json) {
        return getJsonObj(json, JsonRequestsVideo.class);
    }

    public List<VideoModel> getData() {
        return data;
    }
}
