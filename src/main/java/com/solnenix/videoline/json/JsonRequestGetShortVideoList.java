/*
 * Gson fills list from the reply's list array, and getList returns it as read, or null when that
 * key is absent.
 */
package com.solnenix.videoline.json;

import com.solnenix.videoline.json.jsonmodle.VideoModel;

import java.util.List;

/**
 * A reply carrying videos under list.
 */
public class JsonRequestGetShortVideoList extends JsonRequestBase {

    private List<VideoModel> list;

    public List<VideoModel> getList() {
        return list;
    }
}
