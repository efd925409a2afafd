package com.solnenix.videoline.json;

/**
 * Reply to the follow call: follow is 1 when the user is now followed.
 */
public class JsonRequestDoLoveTheUser extends JsonRequestBase {

    private int follow;

    public int getFollow() {
        return follow;
    }
}
