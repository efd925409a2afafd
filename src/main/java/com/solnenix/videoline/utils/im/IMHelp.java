/*
 * Thin wrappers over the IM friendship manager that add one user to the black list, or remove one,
 * and pass the service's reply to the caller's callback.
 */
package com.solnenix.videoline.utils.im;

import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.friendship.TIMFriendshipManager;

import java.util.Collections;
import java.util.List;

/**
 * The user's black list on the IM service.
 */
public class IMHelp {

    public static void addBlackUser(String userId, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        // The single id is wrapped in a one-item list; the callback receives one result per listed
        // user.
        TIMFriendshipManager.getInstance().addBlackList(Collections.singletonList(userId), callBack);
    }

    public static void deleteBlackUser(String userId, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMFriendshipManager.getInstance().deleteBlackList(Collections.singletonList(userId), callBack);
    }
}
