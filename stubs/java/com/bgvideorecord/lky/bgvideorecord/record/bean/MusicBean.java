/*
 * Plain stand-in for the video-recording module's MusicBean (the recorder needs a camera): the
 * background music picked for a recording.
 */
package com.bgvideorecord.lky.bgvideorecord.record.bean;

public class MusicBean {

    private int musicId;
    private String url;
    private String localPath;
    private String name;

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }
}
