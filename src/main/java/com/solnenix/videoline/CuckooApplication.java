package com.solnenix.videoline;

import android.app.Application;

import java.util.HashMap;

/**
 * The application: gives the rest of the app its context and the last known location.
 */
public class CuckooApplication extends Application {

    private static CuckooApplication instances;

    private final HashMap<String, String> location = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
    }

    public static CuckooApplication getInstances() {
        return instances;
    }

    /**
     * Keys city, lat and lng; empty until a location fix is known.
     */
    public HashMap<String, String> getLocation() {
        return location;
    }
}
