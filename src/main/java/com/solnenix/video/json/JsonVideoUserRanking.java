package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.modle.UserModel;

import java.util.List;

/**
 * Reply to the user-ranking call: the users, under list.
 */
public class JsonVideoUserRanking extends JsonRequestBase {

    private List<UserModel> list;

    public List<UserModel> getList() {
        return list;
    }
}
