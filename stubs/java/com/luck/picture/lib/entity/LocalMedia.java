/*
 * Replacement for PictureSelector's LocalMedia: one picked file, by path, with its length in ms
 * (0 for images or when it can't be read).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final long duration;

    public LocalMedia(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
