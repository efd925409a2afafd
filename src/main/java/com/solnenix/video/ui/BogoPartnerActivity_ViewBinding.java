/*
 * Connects BogoPartnerActivity's bound fields and its two click targets to views under a root
 * view, and undoes that on unbind. The one-argument constructor uses the activity window's decor
 * view as root. The apply button is kept in view7f0904a8 and the address row in view7f090577 so
 * unbind can remove their listeners. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoPartnerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoPartnerActivity target;

  private View view7f0904a8;

  private View view7f090577;

  @UiThread
  public BogoPartnerActivity_ViewBinding(BogoPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoPartnerActivity_ViewBinding(final BogoPartnerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The apply button is both a bound field and a click target, so one lookup serves both and its
    // error text names both.
    view = Utils.findRequiredView(source, R.id.tv_apply_partner, "field 'tvApplyPartner' and method 'onClick'");
    target.tvApplyPartner = Utils.castView(view, R.id.tv_apply_partner, "field 'tvApplyPartner'", TextView.class);
    view7f0904a8 = view;
    // Clicks are debounced, then forwarded to the activity's onClick, which tells the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row has no field and is looked up only to attach the click listener, but it
    // still has to exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.topBar = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.tvApplyPartner = null;

    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f090577.setOnClickListener(null);
    view7f090577 = null;

    super.unbind();
  }
}
