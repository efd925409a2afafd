package com.solnenix.video.event;

/**
 * Posted when the free part of a paid video has been watched: the video's id and its price.
 */
public class BogoVideoPlayerTimeEndEvent {
    private String coin;
    private String videoId;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
