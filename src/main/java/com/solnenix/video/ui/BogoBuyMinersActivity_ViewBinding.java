/*
 * Connects the buy-miners screen to its layout. It fills each @BindView field with the matching
 * view and sends taps on the pay button to onClick through a debouncing listener. unbind undoes
 * all of it: it clears the fields and the listener so the views no longer reach the activity.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoBuyMinersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoBuyMinersActivity target;

  /**
   * Kept so that unbind can take the click listener off the pay button.
   */
  private View tvPayView;

  @UiThread
  public BogoBuyMinersActivity_ViewBinding(BogoBuyMinersActivity target) {
    // With only an activity given, the window's decor view is used as the root to search for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoBuyMinersActivity_ViewBinding(final BogoBuyMinersActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, so a layout
    // mismatch fails here at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.tvMiners = Utils.findRequiredViewAsType(source, R.id.tv_miners, "field 'tvMiners'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops rapid repeated taps before passing a tap on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoBuyMinersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the exception above.
    this.target = null;

    target.topBar = null;
    target.tvMiners = null;
    target.etNumber = null;
    target.tvMoney = null;
    target.recycleView = null;
    target.tvPay = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    super.unbind();
  }
}
