/*
 * Butter Knife binding for BogoHotVideoActivity that binds no fields of its own. It only sends
 * debounced clicks on the back icon to the activity's onClick, and it removes that listener on
 * unbind before the list base binding unbinds.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.core.base.BaseListActivity_ViewBinding;
import com.huijiashop.video.R;

public class BogoHotVideoActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private BogoHotVideoActivity target;

  private View ivBackView;

  @UiThread
  public BogoHotVideoActivity_ViewBinding(BogoHotVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoHotVideoActivity_ViewBinding(final BogoHotVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, using this description in its message, if the layout has no
    // iv_back. It never returns null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is only nulled here and never read, because there are no activity fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
