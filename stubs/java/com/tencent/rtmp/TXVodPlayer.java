/*
 * Plain stand-in for Tencent LiteAV's TXVodPlayer (the player can't be had here). It shows no
 * picture: every url "plays" as a nominal 15 s clip. startPlay reports PLAY_BEGIN, then a PROGRESS
 * event each second (seconds under EVT_PLAY_PROGRESS / EVT_PLAY_DURATION) and PLAY_END at 15 s,
 * starting over when looping. Events come on the main thread.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final int CLIP_SECONDS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position++;
            Bundle bundle = new Bundle();
            bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
            bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, CLIP_SECONDS);
            boolean end = position >= CLIP_SECONDS;
            if (end) {
                position = 0;
                started = loop;
                playing = loop;
            }
            // Scheduled before reporting, so a listener that stops or restarts the player wins.
            if (playing) {
                handler.postDelayed(this, 1000);
            }
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
            if (end) {
                report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            }
        }
    };

    private ITXLivePlayListener listener;
    private boolean loop;
    private boolean started;
    private boolean playing;
    private int position;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRenderMode(int mode) {
    }

    public int startPlay(String url) {
        stopPlay(true);
        started = true;
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        handler.postDelayed(tick, 1000);
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (started && !playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void stopPlay(boolean clearLastFrame) {
        started = false;
        playing = false;
        position = 0;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(event, param);
        }
    }
}
