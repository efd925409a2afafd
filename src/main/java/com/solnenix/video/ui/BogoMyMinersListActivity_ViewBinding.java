/*
 * Connects BogoMyMinersListActivity's bound fields and its buy-area click handler to the views
 * under a root view, and undoes that on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. The clicked view is kept in view7f090688 so unbind can detach
 * its listener. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoMyMinersListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoMyMinersListActivity target;

  private View view7f090688;

  @UiThread
  public BogoMyMinersListActivity_ViewBinding(BogoMyMinersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoMyMinersListActivity_ViewBinding(final BogoMyMinersListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or has
    // another view type, so the layout and the fields must agree.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_miners, "field 'rlBuyMiners' and method 'onClick'");
    target.rlBuyMiners = Utils.castView(view, R.id.rl_buy_miners, "field 'rlBuyMiners'", RelativeLayout.class);
    view7f090688 = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoMyMinersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.topBar = null;
    target.swRefresh = null;
    target.recycleview = null;
    target.rlBuyMiners = null;

    view7f090688.setOnClickListener(null);
    view7f090688 = null;

    super.unbind();
  }
}
