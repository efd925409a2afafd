package com.solnenix.videoline;

import android.app.Application;

import device.LocationDevice;

import java.util.HashMap;

/**
 * The application: gives the rest of the app its context and the last known location.
 */
public class CuckooApplication extends Application {

    private static CuckooApplication instances;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
    }

    public static CuckooApplication getInstances() {
        return instances;
    }

    /**
     * Keys city, lat and lng; empty until the device has a location fix.
     */
    public HashMap<String, String> getLocation() {
        return LocationDevice.lastFix();
    }
}
