/*
 * Connects BogoLiveDetectionActivity's four view fields to its layout and forwards clicks on
 * tv_protocl to its onClick; unbind undoes both steps.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoLiveDetectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoLiveDetectionActivity target;

  private View tvProtoclView;

  @UiThread
  public BogoLiveDetectionActivity_ViewBinding(BogoLiveDetectionActivity target) {
    // The window's decor view serves as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoLiveDetectionActivity_ViewBinding(final BogoLiveDetectionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    // tv_protocl is found as a plain View first, so the same view fills the field and carries the
    // listener, and it is kept in tvProtoclView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_protocl, "field 'tv_protocl' and method 'onClick'");
    target.tv_protocl = Utils.castView(view, R.id.tv_protocl, "field 'tv_protocl'", TextView.class);
    tvProtoclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoLiveDetectionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tv_status = null;
    target.image_bg = null;
    target.tv_protocl = null;

    // Removing the listener stops the view from holding a reference to the activity.
    tvProtoclView.setOnClickListener(null);
    tvProtoclView = null;

    super.unbind();
  }
}
