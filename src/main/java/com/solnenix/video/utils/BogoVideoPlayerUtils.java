package com.solnenix.video.utils;

import android.content.Context;
import android.os.Bundle;

import com.solnenix.video.event.BogoVideoBeginEvent;
import com.solnenix.videoline.CuckooApplication;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

/**
 * The one video player that all the video pages share. The page bound last with
 * setVideoPlayerUtilsEvent gets the player's events (when it is an ITXLivePlayListener) and
 * onPlayEndTime when a video ends. A video that starts posts BogoVideoBeginEvent. The player does
 * not loop by itself: at the end of a video the pages start it again (getIsLoop).
 */
public class BogoVideoPlayerUtils implements ITXLivePlayListener {

    private static BogoVideoPlayerUtils instance;

    private final TXVodPlayer player;
    private VideoPlayerUtilsEvent event;
    private String videoUrl;

    public interface VideoPlayerUtilsEvent {
        void onPlayEndTime();
    }

    private BogoVideoPlayerUtils(Context context) {
        player = new TXVodPlayer(context.getApplicationContext());
        player.setPlayListener(this);
    }

    public static BogoVideoPlayerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new BogoVideoPlayerUtils(context);
        }
        return instance;
    }

    public static BogoVideoPlayerUtils getInstance() {
        return getInstance(CuckooApplication.getInstances());
    }

    public void setTxCloudVideoView(TXCloudVideoView view) {
        player.setPlayerView(view);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 0 fills the view, 1 fits the whole picture in it.
     */
    public void setRenderMode(int mode) {
        player.setRenderMode(mode);
    }

    public void setVideoPlayerUtilsEvent(VideoPlayerUtilsEvent event) {
        this.event = event;
    }

    /**
     * Plays the video from its start.
     */
    public void startPlayer() {
        player.startPlay(videoUrl);
    }

    /**
     * Stops playing and clears the picture.
     */
    public void stopPlayer() {
        player.stopPlay(true);
    }

    /**
     * Stops playing and keeps the last picture.
     */
    public void stopPlayerSimple() {
        player.stopPlay(false);
    }

    public void onPause() {
        player.pause();
    }

    public void onResume() {
        player.resume();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Always true: the pages replay a video that ends.
     */
    public boolean getIsLoop() {
        return true;
    }

    @Override
    public void onPlayEvent(int id, Bundle param) {
        if (id == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            EventBus.getDefault().post(new BogoVideoBeginEvent());
        }
        if (event instanceof ITXLivePlayListener) {
            ((ITXLivePlayListener) event).onPlayEvent(id, param);
        }
        if (id == TXLiveConstants.PLAY_EVT_PLAY_END && event != null) {
            event.onPlayEndTime();
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        if (event instanceof ITXLivePlayListener) {
            ((ITXLivePlayListener) event).onNetStatus(status);
        }
    }
}
