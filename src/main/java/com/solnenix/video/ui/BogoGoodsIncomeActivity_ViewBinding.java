/*
 * Butter Knife view binding for BogoGoodsIncomeActivity. The constructor finds the toolbar, the
 * refresh layout, the list, the income text and the time text in a root view and stores each one
 * in the activity's matching field. It also sends clicks on the time text to the activity's
 * onClick. unbind undoes this by clearing those fields and removing the listener before the base
 * binding unbinds, and it may run only once.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoGoodsIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoGoodsIncomeActivity target;

  private View view7f090785;

  @UiThread
  public BogoGoodsIncomeActivity_ViewBinding(BogoGoodsIncomeActivity target) {
    // Binding from the activity alone uses its window's decor view as the root, and every id is
    // searched inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoGoodsIncomeActivity_ViewBinding(final BogoGoodsIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    View view;
    // The time view is both a field and a click target, so it is looked up once and cast for the
    // field. The raw View is kept so unbind can detach the listener from it.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoGoodsIncomeActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.tvIncome = null;
    target.tvTime = null;

    view7f090785.setOnClickListener(null);
    view7f090785 = null;

    super.unbind();
  }
}
