/*
 * A Butter Knife view binding for BogoIndexMinFragment. The constructor fills the fragment's view
 * fields from the inflated layout and attaches a debounced click listener to each view that routes
 * to the fragment's onClick. unbind reverses all of this: it clears those fields and detaches the
 * listeners. It can run once per binding, after which the fragment holds no references to the
 * views.
 */
package com.solnenix.video.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.solnenix.videoline.widget.NoScrollViewPager;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile header views and routes the eight clickable views to onClick.
 */
public class BogoIndexMinFragment_ViewBinding implements Unbinder {
  private BogoIndexMinFragment target;

  /**
   * These hold the clickable views so unbind can remove their listeners. Most of them are not
   * fields on the fragment itself.
   */
  private View llFollowView;
  private View llFansView;
  private View llWalletView;
  private View llVipView;
  private View llShareView;
  private View ivSettingView;
  private View ivAvatarView;
  private View llInviteView;

  /**
   * Must run on the UI thread with the fragment's inflated view as source. Each required lookup
   * throws if its id is missing from the layout, so a layout change that drops one of these ids
   * fails here, at bind time.
   */
  @UiThread
  public BogoIndexMinFragment_ViewBinding(final BogoIndexMinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, so a view of the wrong type
    // also fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.rollTabSegment = Utils.findRequiredViewAsType(source, R.id.tab, "field 'rollTabSegment'", QMUITabSegment.class);
    // The avatar is both a fragment field and a click target, so the same found view is cast into
    // iv_avatar and also kept in ivAvatarView for its listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, so a double
    // tap calls onClick only once. The tapped view is passed along, so onClick can tell the eight
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_vip_end_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_end_time, "field 'tv_vip_end_time'", TextView.class);
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    target.tv_user_sign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tv_user_sign'", TextView.class);
    target.tv_diamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tv_diamonds'", TextView.class);
    target.tv_works_count = Utils.findRequiredViewAsType(source, R.id.tv_works_count, "field 'tv_works_count'", TextView.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.tv_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_more_info = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tv_more_info'", TextView.class);
    // Views from here on are bound only for clicks. Only the local fields keep a reference to
    // them.
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onClick'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    BogoIndexMinFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind sees null and throws.
    this.target = null;

    // Nulls every view field the constructor set on the fragment, so the fragment no longer holds
    // the destroyed views.
    target.viewPager = null;
    target.rollTabSegment = null;
    target.iv_avatar = null;
    target.tv_vip_end_time = null;
    target.tv_user_nickname = null;
    target.tv_user_sign = null;
    target.tv_diamonds = null;
    target.tv_works_count = null;
    target.tv_fans_count = null;
    target.tv_follow_count = null;
    target.iv_vip = null;
    target.tv_more_info = null;

    // Removes each listener before dropping the reference, so a view that outlives the binding no
    // longer calls into the fragment.
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
  }
}
