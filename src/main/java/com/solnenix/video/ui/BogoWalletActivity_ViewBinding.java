/*
 * Wires BogoWalletActivity's fields and click handlers to views in its layout, in the style of
 * ButterKnife's generated bindings. The constructor looks up each view, assigns it to the
 * activity's field, and forwards clicks on the income and coupon rows to the activity's onClick.
 * unbind undoes this and may be called only once.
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

public class BogoWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoWalletActivity target;

  private View rlAdvansIncomeClick;
  private View rlCouponClick;

  @UiThread
  public BogoWalletActivity_ViewBinding(BogoWalletActivity target) {
    // With no view given, lookups start from the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoWalletActivity_ViewBinding(final BogoWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error quoting the description string when the id is
    // missing or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_advans_income, "field 'rl_advans_income' and method 'onClick'");
    target.rl_advans_income = Utils.castView(view, R.id.rl_advans_income, "field 'rl_advans_income'", RelativeLayout.class);
    rlAdvansIncomeClick = view;
    // The debouncing listener drops further clicks until the main thread has moved past the
    // current one, then forwards the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // rl_coupon is bound only for its click, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    rlCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoWalletActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTvCoin = null;
    target.tvIncome = null;
    target.rl_advans_income = null;
    target.llCoupon = null;
    target.tvCoupon = null;

    // Removing the listeners from the kept views stops them from holding the activity through the
    // click handlers.
    rlAdvansIncomeClick.setOnClickListener(null);
    rlAdvansIncomeClick = null;
    rlCouponClick.setOnClickListener(null);
    rlCouponClick = null;

    super.unbind();
  }
}
