/*
 * Butter Knife binding that finds the vertical pager in the activity's decor view, or a given
 * source view, and assigns it to vertical_view_page. unbind nulls the field and the stored target,
 * then defers to the base binding.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BogoVideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoVideoPlayerActivity target;

  @UiThread
  public BogoVideoPlayerActivity_ViewBinding(BogoVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoVideoPlayerActivity_ViewBinding(BogoVideoPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type.
    target.vertical_view_page = Utils.findRequiredViewAsType(source, R.id.vertical_view_page, "field 'vertical_view_page'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    BogoVideoPlayerActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vertical_view_page = null;

    super.unbind();
  }
}
