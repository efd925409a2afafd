package com.solnenix.videoline.event;

/**
 * Posted when a payment app reports back, with its result code.
 */
public class EventPayCallBack {
    private final int what;

    public EventPayCallBack(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
