/*
 * Looks up the four view fields of BogoMinersListActivity in its layout and clears them on unbind.
 * No listeners are attached here: item taps come through the adapter, and the toolbar button is
 * registered in code.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoMinersListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoMinersListActivity target;

  @UiThread
  public BogoMinersListActivity_ViewBinding(BogoMinersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoMinersListActivity_ViewBinding(BogoMinersListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if any of the four ids is missing or belongs to a view of another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.rl_buy_miners = Utils.findRequiredViewAsType(source, R.id.rl_buy_miners, "field 'rl_buy_miners'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BogoMinersListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.swRefresh = null;
    target.recycleview = null;
    target.rl_buy_miners = null;

    super.unbind();
  }
}
