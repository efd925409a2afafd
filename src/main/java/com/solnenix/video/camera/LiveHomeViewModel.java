package com.solnenix.video.camera;

import android.arch.lifecycle.ViewModel;

/**
 * Plain stand-in for the face-liveness SDK's set-up (the SDK can't be had here). The SDK's licence
 * check stays in force: no licence for it ships with the app, so webankAuth answers false.
 */
public class LiveHomeViewModel extends ViewModel {

    /**
     * Whether the face SDK's licence authorises this app: never, here.
     */
    public boolean webankAuth() {
        return false;
    }

    /**
     * Readies the detection: the stand-in detector needs nothing more.
     */
    public boolean initSDK() {
        return true;
    }

    /**
     * Ends any detection still running.
     */
    public void destroy() {
        FaceLiveActionManager.getInstance().stop();
    }
}
