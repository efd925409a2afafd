package com.solnenix.videoline.json;

import com.solnenix.videoline.modle.UserModel;

import java.util.List;

/**
 * Reply to a user search: the users found, under list.
 */
public class JsonDoRequestGetSearchList extends JsonRequestBase {

    private List<UserModel> list;

    public List<UserModel> getList() {
        return list;
    }
}
