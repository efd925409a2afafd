/*
 * Builds a new CuckooVideoPlayerFragment for each page and passes it the video, its position and
 * type in an arguments Bundle. FragmentStatePagerAdapter drops pages that move off screen and
 * saves their state, so getItem may be called again for the same position.
 */
package com.solnenix.videoline.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solnenix.videoline.fragment.CuckooVideoPlayerFragment;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import java.util.List;

/**
 * One player page per video of the list; type tells the pages which pager they are in (0 home
 * feed, 1 player screens).
 */
public class VideoPlayerAdapter extends FragmentStatePagerAdapter {
    private final List<VideoModel> videos;
    private final int type;

    public VideoPlayerAdapter(FragmentManager fm, List<VideoModel> videos, int type) {
        super(fm);
        this.videos = videos;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Passed as arguments rather than constructor parameters, so the system can recreate the
        // fragment with the same values.
        args.putParcelable(CuckooVideoPlayerFragment.VIDEO_DATA, videos.get(position));
        args.putInt(CuckooVideoPlayerFragment.SELF_POS, position);
        args.putInt(CuckooVideoPlayerFragment.TYPE, type);
        CuckooVideoPlayerFragment fragment = new CuckooVideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return videos.size();
    }
}
