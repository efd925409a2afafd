package com.solnenix.video.model;

/**
 * One comment on a video: the writer, the text and when, as display text.
 */
public class VideoCommentModel {

    private String avatar;
    private String user_nickname;
    private String content;
    private String time_format;

    public String getAvatar() {
        return avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getTime_format() {
        return time_format;
    }
}
