package com.solnenix.videoline.event;

/**
 * Posted after a video was bought, with the video's id.
 */
public class CuckooBuyVideoCommonEvent {
    private final String videoId;

    public CuckooBuyVideoCommonEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
