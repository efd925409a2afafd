/*
 * Plain stand-in for the video-recording module's BogoVideoPushEvent (the recorder needs a
 * camera): a recorded video's path and its length in seconds.
 */
package com.bgvideorecord.lky.bgvideorecord.event;

public class BogoVideoPushEvent {

    private final String videoUrl;
    private final String video_duration;

    public BogoVideoPushEvent(String videoUrl, String video_duration) {
        this.videoUrl = videoUrl;
        this.video_duration = video_duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideo_duration() {
        return video_duration;
    }
}
