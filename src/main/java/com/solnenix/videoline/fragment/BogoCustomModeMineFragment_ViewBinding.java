/*
 * The constructor looks up each view by id under source, stores the typed ones in the fragment's
 * fields, and gives each clickable one a listener that forwards to the fragment's single onClick,
 * which has to tell rows apart by the view it receives. Each clickable view is also kept in a
 * field of this class so that unbind can detach its listener later. unbind reverses both steps: it
 * nulls the fragment's view fields and removes every listener, and it works only once per binding.
 * Nineteen views get click listeners and twenty fragment fields are filled.
 */
package com.solnenix.videoline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the "me" tab's views and routes its clickable rows to onClick.
 */
public class BogoCustomModeMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private BogoCustomModeMineFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; six of them
   * (follow, fans, like, setting, invite and works) have no matching field in the fragment.
   */
  private View llFollowView;
  private View llFansView;
  private View llLikeView;
  private View llAllOrderView;
  private View ivSettingView;
  private View ivAvatarView;
  private View viewWealthView;
  private View llPendPaymentView;
  private View llReturnView;
  private View llDeliveredView;
  private View llReceviedView;
  private View llCouponView;
  private View llGroupView;
  private View llMinersView;
  private View llInviteView;
  private View llMineShopView;
  private View llPartnerView;
  private View llAuthView;
  private View llWorksView;

  /**
   * Runs on the main thread because it touches views; a lookup whose id is missing from source
   * throws right away with the quoted field or method in its message, so a layout that lacks any
   * of these ids fails here rather than at first use.
   */
  @UiThread
  public BogoCustomModeMineFragment_ViewBinding(final BogoCustomModeMineFragment target, View source) {
    this.target = target;

    // Reused for every lookup; each result is copied into its keeper field before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    ivAvatarView = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven views are display-only: they get fields but no click listener, so unbind only
    // nulls them.
    target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
    target.tv_user_sign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tv_user_sign'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.tv_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvWorksCount = Utils.findRequiredViewAsType(source, R.id.tv_works_count, "field 'tvWorksCount'", TextView.class);
    // The wealth row must be a RelativeLayout in the layout; castView throws if the view under
    // this id has another type.
    view = Utils.findRequiredView(source, R.id.view_wealth, "field 'view_wealth' and method 'onClick'");
    target.view_wealth = Utils.castView(view, R.id.view_wealth, "field 'view_wealth'", RelativeLayout.class);
    viewWealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'll_all_order' and method 'onClick'");
    // The view under this id must be a TextView even though its name has the ll_ prefix; a
    // LinearLayout here would make castView throw.
    target.ll_all_order = Utils.castView(view, R.id.ll_all_order, "field 'll_all_order'", TextView.class);
    llAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pend_payment, "field 'll_pend_payment' and method 'onClick'");
    target.ll_pend_payment = Utils.castView(view, R.id.ll_pend_payment, "field 'll_pend_payment'", LinearLayout.class);
    llPendPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivered, "field 'll_delivered' and method 'onClick'");
    target.ll_delivered = Utils.castView(view, R.id.ll_delivered, "field 'll_delivered'", LinearLayout.class);
    llDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recevied, "field 'll_recevied' and method 'onClick'");
    target.ll_recevied = Utils.castView(view, R.id.ll_recevied, "field 'll_recevied'", LinearLayout.class);
    llReceviedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_shop, "field 'll_mine_shop' and method 'onClick'");
    target.ll_mine_shop = Utils.castView(view, R.id.ll_mine_shop, "field 'll_mine_shop'", LinearLayout.class);
    llMineShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'll_group' and method 'onClick'");
    target.ll_group = Utils.castView(view, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_miners, "field 'llMiners' and method 'onClick'");
    target.llMiners = Utils.castView(view, R.id.ll_miners, "field 'llMiners'", LinearLayout.class);
    llMinersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_partner, "field 'llPartner' and method 'onClick'");
    target.llPartner = Utils.castView(view, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
    llPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'll_auth' and method 'onClick'");
    target.ll_auth = Utils.castView(view, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
    llAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only for their clicks; no fragment field receives them, so
    // the description names only the method.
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
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    llLikeView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_works, "method 'onClick'");
    llWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means any subclass that overrides unbind has to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    BogoCustomModeMineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding stops pointing at the fragment even though the
    // rest of the method still uses the local copy.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views once its view hierarchy is gone;
    // any later use of these fields by the fragment will see null.
    target.iv_avatar = null;
    target.tv_user_nickname = null;
    target.tv_user_sign = null;
    target.tvId = null;
    target.tv_fans_count = null;
    target.tv_follow_count = null;
    target.tvLikeCount = null;
    target.tvWorksCount = null;
    target.view_wealth = null;
    target.ll_all_order = null;
    target.ll_pend_payment = null;
    target.ll_return = null;
    target.ll_delivered = null;
    target.ll_recevied = null;
    target.ll_coupon = null;
    target.ll_mine_shop = null;
    target.ll_group = null;
    target.llMiners = null;
    target.llPartner = null;
    target.ll_auth = null;

    // Removing each listener drops the view's reference to the forwarding listener, which holds
    // the fragment; the pairs are independent, so their order does not matter.
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    viewWealthView.setOnClickListener(null);
    viewWealthView = null;
    llPendPaymentView.setOnClickListener(null);
    llPendPaymentView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    llDeliveredView.setOnClickListener(null);
    llDeliveredView = null;
    llReceviedView.setOnClickListener(null);
    llReceviedView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llMinersView.setOnClickListener(null);
    llMinersView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llMineShopView.setOnClickListener(null);
    llMineShopView = null;
    llPartnerView.setOnClickListener(null);
    llPartnerView = null;
    llAuthView.setOnClickListener(null);
    llAuthView = null;
    llWorksView.setOnClickListener(null);
    llWorksView = null;
  }
}
