package com.solnenix.videoline;

/**
 * State shared by the video screens, and the folders that uploads are filed under.
 */
public class LiveConstant {

    public static final String IMG_DIR = "image";
    public static final String VIDEO_COVER_IMG_DIR = "video_cover";

    /** The selected bottom tab of the main screen (0 the video feed). */
    public static int tab_select_pos;
    /** 1 while a full-screen player screen is open. */
    public static int is_in_player_activity;
    /** The id of the video selected for playing, and the one to go back to after a player screen. */
    public static int select_video_id;
    public static int temp_select_video_id;
    /** 1 when the feed must announce the selected video again before playing it. */
    public static int is_need_refresh;
    public static String videoUrl;
    /** The title given by the H5 page that asked for an image upload. */
    public static String uploadTitle;
    /** The shop order being paid. */
    public static String OrdersId;
}
