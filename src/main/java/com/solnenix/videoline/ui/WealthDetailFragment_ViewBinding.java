package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseListFragment_ViewBinding;

public class WealthDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WealthDetailFragment target;

  private View view2131297725;

  @UiThread
  public WealthDetailFragment_ViewBinding(final WealthDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Field names differ from layout ids: tv_month reads month_num, tv_year reads year_num and
    // tv_type reads type.
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'tv_month'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.year_num, "field 'tv_year'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.type, "field 'tv_type'", TextView.class);
    target.all_coin = Utils.findRequiredViewAsType(source, R.id.all_coin, "field 'all_coin'", TextView.class);
    // Only the date selector gets a click handler; the debouncing listener drops rapid repeat
    // clicks.
    view = Utils.findRequiredView(source, R.id.sel_date, "method 'showDate'");
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate();
      }
    });
  }

  @Override
  public void unbind() {
    WealthDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above and throws.
    this.target = null;

    target.tv_month = null;
    target.tv_year = null;
    target.tv_type = null;
    target.all_coin = null;

    view2131297725.setOnClickListener(null);
    view2131297725 = null;

    // The list base binding is released after this class's fields.
    super.unbind();
  }
}
