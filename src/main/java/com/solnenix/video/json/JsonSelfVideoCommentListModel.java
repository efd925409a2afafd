/*
 * Adds a private list of VideoCommentFollowModel to JsonRequestBase under the name list, not data;
 * it is reached through its getter and setter.
 */
package com.solnenix.video.json;

import com.solnenix.video.model.VideoCommentFollowModel;
import com.solnenix.videoline.json.JsonRequestBase;

import java.util.List;

public class JsonSelfVideoCommentListModel extends JsonRequestBase {

    private List<VideoCommentFollowModel> list;

    public List<VideoCommentFollowModel> getList() {
        return list;
    }

    public void setList(List<VideoCommentFollowModel> list) {
        this.list = list;
    }

}
