package com.solnenix.video.event;

/**
 * Posted by the publish menu: 0 pick a video, 1 record one, 2 publish a dynamic.
 */
public class BogoUploadVideoEvent {
    private final int type;

    public BogoUploadVideoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
