/*
 * Loads a native library when the class initializes and exposes one native on/off switch.
 */
package com.solnenix.tisdk;

public class VideoPreProcessing {
    static {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }

    public native void enablePreProcessing(boolean enable);
}
