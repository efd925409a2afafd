/*
 * Constant string keys; interface fields are implicitly public static final, so any class can
 * refer to them.
 */
package com.solnenix.videoline.modle;

public interface Extras {
    String EXTRA_ACCOUNT = "account";

    String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";

    String EXTRA_FROM = "from";

    String EXTRA_FROM_NOTIFICATION = "from_notification";

    String EXTRA_DATA = "data";
}
