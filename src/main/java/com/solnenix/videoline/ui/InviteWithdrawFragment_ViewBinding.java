package com.solnenix.videoline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;

/**
 * Keeps the listener views so unbind() can detach their listeners; there is no base binding to
 * chain to.
 */
public class InviteWithdrawFragment_ViewBinding implements Unbinder {
  private InviteWithdrawFragment target;

  private View view2131231254;

  private View view2131230970;

  @UiThread
  public InviteWithdrawFragment_ViewBinding(final InviteWithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.hint_t = Utils.findRequiredViewAsType(source, R.id.hint_top, "field 'hint_t'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.hint_b = Utils.findRequiredViewAsType(source, R.id.hint_b, "field 'hint_b'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.invite_money_et, "field 'moneyEt'", EditText.class);
    // A missing id throws at bind time, so every id must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.to_drawing, "method 'toD'");
    view2131231254 = view;
    // A repeat click that arrives before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toD();
      }
    });
    view = Utils.findRequiredView(source, R.id.his, "method 'toHis'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteWithdrawFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint_t = null;
    target.edit = null;
    target.hint_b = null;
    target.moneyEt = null;

    // Detaching the listeners stops the views holding the cleared target.
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
