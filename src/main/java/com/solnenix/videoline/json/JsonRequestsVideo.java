package com.solnenix.videoline.json;

import com.solnenix.videoline.json.jsonmodle.VideoModel;

import java.util.List;

/**
 * A reply carrying videos, under data or under list depending on the call.
 */
public class JsonRequestsVideo extends JsonRequestBase {

    private List<VideoModel> data;
    private List<VideoModel> list;

    public static JsonRequestsVideo getJsonObj(String json) {
        return getJsonObj(json, JsonRequestsVideo.class);
    }

    public List<VideoModel> getData() {
        return data;
    }

    public List<VideoModel> getList() {
        return list;
    }
}
