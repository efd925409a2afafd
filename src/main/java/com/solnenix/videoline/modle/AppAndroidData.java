/*
 * Wraps one AndroidData value, which can be read directly as the public field or through its
 * accessors.
 */
package com.solnenix.videoline.modle;

public class AppAndroidData {
    public AndroidData android;

    public AndroidData getAndroid() {
        return android;
    }

    public void setAndroid(AndroidData android) {
        this.android = android;
    }

}
