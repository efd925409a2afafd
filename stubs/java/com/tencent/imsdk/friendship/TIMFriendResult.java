/*
 * Plain stand-in for Tencent IM's TIMFriendResult (the IM service can't be had here): the user a
 * friendship change was made for.
 */
package com.tencent.imsdk.friendship;

public class TIMFriendResult {

    private final String identifier;

    public TIMFriendResult(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
