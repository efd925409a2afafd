package com.solnenix.videoline.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;

/**
 * There is no base binding, so unbind here releases everything; subclasses overriding it must call
 * it.
 */
public class WealthBindFragment_ViewBinding implements Unbinder {
  private WealthBindFragment target;

  private View view2131297956;

  @UiThread
  public WealthBindFragment_ViewBinding(final WealthBindFragment target, View source) {
    this.target = target;

    View view;
    target.ali = Utils.findRequiredViewAsType(source, R.id.ali, "field 'ali'", EditText.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // The RadioGroup field is named group but is found at R.id.ck.
    target.group = Utils.findRequiredViewAsType(source, R.id.ck, "field 'group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.to_drawing, "method 'onT'");
    view2131297956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onT takes no arguments.
        target.onT();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthBindFragment target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ali = null;
    target.wx = null;
    target.name = null;
    target.group = null;

    view2131297956.setOnClickListener(null);
    view2131297956 = null;
  }
}
