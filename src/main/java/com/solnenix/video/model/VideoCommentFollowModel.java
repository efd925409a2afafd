/*
 * A single comment or like received on one of the user's videos, combined with that video's
 * details and the sender's name and avatar.
 */
package com.solnenix.video.model;

/**
 * A comment or like that someone left on one of the user's videos, with that video.
 */
public class VideoCommentFollowModel {

    /**
     * The class has no setters and no constructor taking values. These fields get their values
     * only from outside, for example a JSON parser, and a key absent from the reply leaves its
     * field null.
     */
    private String title;
    private String video_id;
    private String img;
    private String video_url;
    private String avatar;
    private String content;
    private String time_format;
    private String user_nickname;

    public String getTitle() {
        return title;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getImg() {
        return img;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTime_format() {
        return time_format;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
