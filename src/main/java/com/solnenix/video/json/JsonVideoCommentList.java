/*
 * Adds a private list of VideoCommentModel named list to JsonRequestBase; this is a different
 * element type from JsonSelfVideoCommentListModel.
 */
package com.solnenix.video.json;

import com.solnenix.video.model.VideoCommentModel;
import com.solnenix.videoline.json.JsonRequestBase;

import java.util.List;

public class JsonVideoCommentList extends JsonRequestBase {


    private List<VideoCommentModel> list; // 数据

    public List<VideoCommentModel> getList() {
        return list;
    }

    public void setList(List<VideoCommentModel> list) {
        this.list = list;
    }


}
