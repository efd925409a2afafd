/*
 * Connects BogoMinersIncomeActivity's fields to its layout views and sends taps on the transfer,
 * conversion and buy rows to the activity's onClick. Each clickable row is kept in its own view
 * field so unbind can detach its listener. unbind then clears every field and defers to the base
 * binding.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoMinersIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoMinersIncomeActivity target;

  /**
   * Keeps the rl_transfer row so unbind can clear its listener.
   */
  private View view2131297671;

  /**
   * Keeps the rl_conversion row so unbind can clear its listener.
   */
  private View view2131297640;

  /**
   * Keeps the rl_buy row so unbind can clear its listener.
   */
  private View view2131297637;

  @UiThread
  public BogoMinersIncomeActivity_ViewBinding(BogoMinersIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoMinersIncomeActivity_ViewBinding(final BogoMinersIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if its id is missing or the view has another type, so the layout
    // must hold all six bound ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.rl_transfer, "field 'rlTransfer' and method 'onClick'");
    target.rlTransfer = Utils.castView(view, R.id.rl_transfer, "field 'rlTransfer'", RelativeLayout.class);
    view2131297671 = view;
    // The debouncing listener ignores a tap that closely follows another, so a double tap on a row
    // leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conversion, "field 'rlConversion' and method 'onClick'");
    target.rlConversion = Utils.castView(view, R.id.rl_conversion, "field 'rlConversion'", RelativeLayout.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onClick'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    view2131297637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCoin and llConversion are only assigned and take no listener, so no view is stored for
    // them.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.llConversion = Utils.findRequiredViewAsType(source, R.id.ll_conversion, "field 'llConversion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BogoMinersIncomeActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rlTransfer = null;
    target.rlConversion = null;
    target.rlBuy = null;
    target.tvCoin = null;
    target.llConversion = null;

    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;

    super.unbind();
  }
}
