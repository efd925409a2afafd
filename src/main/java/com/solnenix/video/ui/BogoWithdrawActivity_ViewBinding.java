/*
 * Binds the withdraw screen's seven fields to views by id, throwing if a view is missing or of the
 * wrong type. Taps on the two pay icons and the submit button go to onClick, each through a
 * debouncing listener. The three clicked views are kept so unbind can detach their listeners.
 * unbind nulls every field, clears the target so a second call throws IllegalStateException, and
 * finally runs the base class unbind.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoWithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoWithdrawActivity target;

  /**
   * The three retained views are the click sources, held only so their listeners can be removed in
   * unbind.
   */
  private View view2131297004;

  private View view2131297094;

  private View view2131298226;

  @UiThread
  public BogoWithdrawActivity_ViewBinding(BogoWithdrawActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoWithdrawActivity_ViewBinding(final BogoWithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_withdraw_tip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tv_withdraw_tip'", TextView.class);
    // The icons are both fields and click sources, so each is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'onClick'");
    target.iv_alipay = Utils.castView(view, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'iv_wechat' and method 'onClick'");
    target.iv_wechat = Utils.castView(view, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'etWithdraw'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view2131298226 = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, limiting rapid double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast.
    this.target = null;

    target.topBar = null;
    target.tv_desc = null;
    target.tv_withdraw_tip = null;
    target.iv_alipay = null;
    target.iv_wechat = null;
    target.etWithdraw = null;
    target.recycleView = null;

    // Listeners are removed from the retained views so they no longer reach the activity after
    // unbinding.
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131298226.setOnClickListener(null);
    view2131298226 = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
