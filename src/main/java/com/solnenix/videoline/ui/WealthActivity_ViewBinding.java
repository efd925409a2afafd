package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;

public class WealthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WealthActivity target;

  private View view2131298354;

  private View view2131296403;

  @UiThread
  public WealthActivity_ViewBinding(WealthActivity target) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WealthActivity_ViewBinding(final WealthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id; the same view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.wealth_withdrawal, "field 'wealth_withdrawal' and method 'onClick'");
    target.wealth_withdrawal = Utils.castView(view, R.id.wealth_withdrawal, "field 'wealth_withdrawal'", LinearLayout.class);
    // Kept only so unbind can detach the listener.
    view2131298354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WealthActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wealth_withdrawal = null;
    target.hint = null;

    view2131298354.setOnClickListener(null);
    view2131298354 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
