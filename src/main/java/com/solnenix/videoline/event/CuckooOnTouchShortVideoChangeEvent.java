package com.solnenix.videoline.event;

/**
 * Posted when a page of a video pager becomes the current one: its position, the pager's type
 * (0 home feed, 1 player screens), and the video's id and address.
 */
public class CuckooOnTouchShortVideoChangeEvent {
    private int pos;
    private int type;
    private int videoId;
    private String url;

    public CuckooOnTouchShortVideoChangeEvent() {
    }

    public CuckooOnTouchShortVideoChangeEvent(int pos, int type, int videoId, String url) {
        this.pos = pos;
        this.type = type;
        this.videoId = videoId;
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
