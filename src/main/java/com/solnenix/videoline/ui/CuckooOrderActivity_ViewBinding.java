/*
 * Binds the top view of CuckooOrderActivity and forwards back-icon clicks to its onClick through a
 * debounced listener. unbind clears both the field and the listener, and throws if called a second
 * time.
 */
package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;

public class CuckooOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooOrderActivity target;

  private View view2131297008;

  @UiThread
  public CuckooOrderActivity_ViewBinding(CuckooOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuckooOrderActivity_ViewBinding(final CuckooOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // top is bound as a plain View, with no cast to a narrower type.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;

    // Detaching the listener stops the back icon from calling into the activity after unbinding.
    view2131297008.setOnClickListener(null);
    view2131297008 = null;

    super.unbind();
  }
}
