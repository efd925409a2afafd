package com.solnenix.videoline.json;

import com.solnenix.videoline.json.jsonmodle.VideoModel;

/**
 * Reply to the call for one video's details.
 */
public class JsonRequestDoGetVideo extends JsonRequestBase {

    private VideoModel data;

    public VideoModel getData() {
        return data;
    }
}
