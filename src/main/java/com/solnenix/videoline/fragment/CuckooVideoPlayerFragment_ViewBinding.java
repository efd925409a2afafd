/*
 * Wires a CuckooVideoPlayerFragment to the views of an already inflated layout, and later undoes
 * that wiring. The constructor looks up each view in source and stores the typed view in a
 * fragment field. For clickable views it also attaches a listener that sends every tap to the
 * fragment's single onClick method. Those clickable views are kept here as well, so that unbind
 * can detach their listeners. The constructor needs the layout to exist already, and unbind may
 * run only once, because a second call throws.
 */
package com.solnenix.videoline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.video.weight.LoadingView;
import com.solnenix.videoline.R;
import com.solnenix.videoline.widget.GiftAnimationContentView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so that whoever owns the fragment can release all view references with one
 * unbind call.
 */
public class CuckooVideoPlayerFragment_ViewBinding implements Unbinder {
    /**
     * Points to the fragment until unbind runs; a null value marks the bindings as already
     * cleared.
     */
    private CuckooVideoPlayerFragment target;

    /**
     * Each of these fields keeps one clicked view so that unbind can remove its listener. For the
     * four click-only views further down, this is the only reference held.
     */
    private View view2131297090;
    private View view2131297022;
    private View view2131297998;
    private View view2131297040;
    private View view2131297067;
    private View view2131297257;
    private View view2131297289;
    private View view2131297192;
    private View view2131297864;

    /**
     * Must run on the UI thread. Each lookup throws if its id is missing from source or the view
     * has the wrong type, and the error names the field or method from the description string. A
     * layout that lacks any of these ids therefore fails here rather than later with a null field.
     */
    @UiThread
    public CuckooVideoPlayerFragment_ViewBinding(final CuckooVideoPlayerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_video_pause, "field 'mIvVideoPause' and method 'onClick'");
        target.mIvVideoPause = Utils.castView(view, R.id.iv_video_pause, "field 'mIvVideoPause'", ImageView.class);
        view2131297090 = view;
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself, so a fast double tap reaches onClick only once. The fragment tells the views
        // apart by the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A display-only view, looked up and cast in one step with no listener attached.
        target.mLlGiftContent = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'mLlGiftContent'", GiftAnimationContentView.class);
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
        target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        view2131297022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", ImageView.class);
        target.tv_video_author_name = Utils.findRequiredViewAsType(source, R.id.tv_video_author_name, "field 'tv_video_author_name'", TextView.class);
        target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
        target.iv_music = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'iv_music'", CircleImageView.class);
        target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.view_loading = Utils.findRequiredViewAsType(source, R.id.view_load, "field 'view_loading'", LoadingView.class);
        target.tv_ads_title = Utils.findRequiredViewAsType(source, R.id.tv_ads_title, "field 'tv_ads_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ads_more, "field 'tvAdsMore' and method 'onClick'");
        target.tvAdsMore = Utils.castView(view, R.id.tv_ads_more, "field 'tvAdsMore'", TextView.class);
        view2131297998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onClick'");
        target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onClick'");
        target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the three below are bound only for clicks, so no fragment field is set for
        // them.
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        view2131297257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.love_player_img, "method 'onClick'");
        view2131297289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_player_loveme, "method 'onClick'");
        view2131297864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before any other work makes a second
        // call fail at the null check.
        CuckooVideoPlayerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the views be garbage-collected even if the fragment
        // outlives its view.
        target.mIvVideoPause = null;
        target.mLlGiftContent = null;
        target.mIvGift = null;
        target.holder = null;
        target.tv_video_author_name = null;
        target.tv_video_title = null;
        target.iv_music = null;
        target.rl_music = null;
        target.tvLikeCount = null;
        target.view_loading = null;
        target.tv_ads_title = null;
        target.tvAdsMore = null;
        target.tvTopicName = null;
        target.ivNavigation = null;
        target.ivShop = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, and
        // nulling the stored view releases it from this object.
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297998.setOnClickListener(null);
        view2131297998 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131297257.setOnClickListener(null);
        view2131297257 = null;
        view2131297289.setOnClickListener(null);
        view2131297289 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297864.setOnClickListener(null);
        view2131297864 = null;
    }
}
