/*
 * Plain stand-in for Tencent IM's TIMFriendshipManager (the IM service can't be had here): black
 * list changes complete at once with one result per user id.
 */
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void addBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        callBack.onSuccess(results(ids));
    }

    public void deleteBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        callBack.onSuccess(results(ids));
    }

    private static List<TIMFriendResult> results(List<String> ids) {
        List<TIMFriendResult> results = new ArrayList<>();
        for (String id : ids) {
            results.add(new TIMFriendResult(id));
        }
        return results;
    }
}
