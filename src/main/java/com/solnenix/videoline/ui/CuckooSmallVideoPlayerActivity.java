/*
 * Full-screen looping player. initView loads the cover image and makes the root layout close the
 * screen on any tap. initData then creates a TXVodPlayer, binds it to the video view found in
 * initView, and starts the url looping over the cover. onDestroy stops playback and releases the
 * view. initData relies on videoView having been set by initView first.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huijiashop.video.R;
import com.solnenix.videoline.base.BaseActivity;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays the video under "VIDEO_URL" in a loop over its cover ("COVER_URL"); a tap closes it.
 */
public class CuckooSmallVideoPlayerActivity extends BaseActivity {

    private TXCloudVideoView videoView;
    private TXVodPlayer player;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_small_video_player;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.video_view);
        ImageView ivCover = findViewById(R.id.iv_cover);
        Glide.with(this).load(getIntent().getStringExtra("COVER_URL")).into(ivCover);
        findViewById(R.id.fl_root).setOnClickListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        player = new TXVodPlayer(this);
        player.setPlayerView(videoView);
        player.setLoop(true);
        player.startPlay(getIntent().getStringExtra("VIDEO_URL"));
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // stopPlay(true) stops playback and clears the last frame. It runs before the view's own
        // onDestroy, so the view still exists when the player lets go of it.
        player.stopPlay(true);
        videoView.onDestroy();
        super.onDestroy();
    }
}
