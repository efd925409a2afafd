/*
 * Adds a private ArrayList of VideoTopicModel named list to JsonRequestBase; it uses the concrete
 * ArrayList type, not List, in both accessors.
 */
package com.solnenix.video.json;

import com.solnenix.video.model.VideoTopicModel;
import com.solnenix.videoline.json.JsonRequestBase;

import java.util.ArrayList;

public class JsonTopicListModel extends JsonRequestBase {


    private ArrayList<VideoTopicModel> list;

    public ArrayList<VideoTopicModel> getList() {
        return list;
    }

    public void setList(ArrayList<VideoTopicModel> list) {
        this.list = list;
    }


}
