/*
 * Butter Knife binding for BogoInviteActivity. It looks up the five figure text views in the root
 * view and assigns them to the activity's fields, and it sends debounced clicks on tv_cash to the
 * activity's onClick. unbind may run once: it clears those fields and detaches the listener before
 * the base binding unbinds.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

public class BogoInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoInviteActivity target;

  private View view7f0906ef;

  @UiThread
  public BogoInviteActivity_ViewBinding(BogoInviteActivity target) {
    // Binding from the activity alone uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoInviteActivity_ViewBinding(final BogoInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_month_total_money = Utils.findRequiredViewAsType(source, R.id.tv_month_total_money, "field 'tv_month_total_money'", TextView.class);
    target.tv_month_total_income = Utils.findRequiredViewAsType(source, R.id.tv_month_total_income, "field 'tv_month_total_income'", TextView.class);
    target.tv_month_total_user = Utils.findRequiredViewAsType(source, R.id.tv_month_total_user, "field 'tv_month_total_user'", TextView.class);
    View view;
    // tv_cash is needed only as a click target, so the binding keeps it rather than the activity.
    // A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onClick'");
    view7f0906ef = view;
    // Repeat clicks that arrive before the listener resets on the main thread are dropped, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so any later unbind hits the null
    // check and throws.
    BogoInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_money = null;
    target.tv_total_income = null;
    target.tv_month_total_money = null;
    target.tv_month_total_income = null;
    target.tv_month_total_user = null;

    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;

    super.unbind();
  }
}
