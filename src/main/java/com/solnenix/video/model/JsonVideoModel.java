package com.solnenix.video.model;

import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import java.util.List;

/**
 * Reply to the miner-task call: the task videos, under data.
 */
public class JsonVideoModel extends JsonRequestBase {

    private List<VideoModel> data;

    public List<VideoModel> getData() {
        return data;
    }
}
