package com.solnenix.video.camera;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread with its own looper, for work posted to its handler.
 */
public class HandlerThreadUtil {

    private final Handler handler;

    public HandlerThreadUtil(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }
}
