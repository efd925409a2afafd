/*
 * Connects BogoIndexVideoFragment to its layout with ButterKnife. The constructor looks up each
 * bound view by id, casts it and stores it in the fragment's field, and sends clicks on the five
 * header views to the fragment's onClick. unbind undoes this once, clearing the fields and
 * detaching the listeners.
 */
package com.solnenix.video.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huijiashop.video.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BogoIndexVideoFragment_ViewBinding implements Unbinder {
  private BogoIndexVideoFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are cleared.
   */
  private View tvRecommendView;
  private View tvFollowView;
  private View tvCityView;
  private View ivSearchView;
  private View tvDynamicView;

  /**
   * Runs on the UI thread with the fragment's inflated root. findRequiredView fails if an id is
   * missing from that layout, and the description string names the field and method in that error.
   */
  @UiThread
  public BogoIndexVideoFragment_ViewBinding(final BogoIndexVideoFragment target, View source) {
    this.target = target;

    View view;
    target.vertical_view_page = Utils.findRequiredViewAsType(source, R.id.vertical_view_page, "field 'vertical_view_page'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onClick'");
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    tvRecommendView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on a header label runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are only looked up and cast to their field types.
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rlTooolbar = Utils.findRequiredViewAsType(source, R.id.rl_tooolbar, "field 'rlTooolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivsearch' and method 'onClick'");
    target.ivsearch = Utils.castView(view, R.id.iv_search, "field 'ivsearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic' and method 'onClick'");
    target.tvDynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    tvDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BogoIndexVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vertical_view_page = null;
    target.tv_recommend = null;
    target.tv_follow = null;
    target.tvCity = null;
    target.swRefresh = null;
    target.recycleView = null;
    target.rlTooolbar = null;
    target.ivsearch = null;
    target.viewEmpty = null;
    target.tvDynamic = null;

    // Each listener captures the fragment, so removing them from the kept views stops those views
    // from holding it.
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvDynamicView.setOnClickListener(null);
    tvDynamicView = null;
  }
}
