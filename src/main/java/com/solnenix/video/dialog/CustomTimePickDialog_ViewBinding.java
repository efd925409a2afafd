/*
 * Assigns CustomTimePickDialog's @BindView fields from views found by id under a root view, and
 * clears them again in unbind. Each lookup throws when the id is missing or the view has another
 * type, naming the field in the message.
 */
package com.solnenix.video.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.WheelView;

import com.huijiashop.video.R;

public class CustomTimePickDialog_ViewBinding implements Unbinder {
  private CustomTimePickDialog target;

  @UiThread
  public CustomTimePickDialog_ViewBinding(CustomTimePickDialog target) {
    // For a dialog the root is the window's decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTimePickDialog_ViewBinding(CustomTimePickDialog target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.yearWheel = Utils.findRequiredViewAsType(source, R.id.yearWheel, "field 'yearWheel'", WheelView.class);
    target.monthWheel = Utils.findRequiredViewAsType(source, R.id.monthWheel, "field 'monthWheel'", WheelView.class);
    target.tvUnitYear = Utils.findRequiredViewAsType(source, R.id.tv_unit_year, "field 'tvUnitYear'", TextView.class);
    target.tvUnitMonth = Utils.findRequiredViewAsType(source, R.id.tv_unit_month, "field 'tvUnitMonth'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll__month, "field 'llMonth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTimePickDialog target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the dialog's handlers throws NullPointerException.
    target.tvSure = null;
    target.tvCancel = null;
    target.yearWheel = null;
    target.monthWheel = null;
    target.tvUnitYear = null;
    target.tvUnitMonth = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.llYear = null;
    target.llMonth = null;
  }
}
