/*
 * Binds BogoWalletIncomeActivity's fields to views in its layout and routes clicks on the back,
 * withdraw, trans and time views to the activity's onClick, in the style of ButterKnife's
 * generated bindings. The four click views are also kept here so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once, and afterwards the activity's
 * view fields are null.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.video.weight.CustomTabIncome;
import com.solnenix.video.weight.custom_tab_layout.CustomTabLayout;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

public class BogoWalletIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoWalletIncomeActivity target;

  /**
   * These references are kept only so that unbind can remove the listener set on each view.
   */
  private View ivBackClick;
  private View ivWithdrawClick;
  private View tvTransClick;
  private View tvTimeClick;

  @UiThread
  public BogoWalletIncomeActivity_ViewBinding(BogoWalletIncomeActivity target) {
    // The window's decor view is the root, so lookups cover the whole activity layout once its
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoWalletIncomeActivity_ViewBinding(final BogoWalletIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that needs both a field and a click is found once, cast to the field's type and then
    // given a listener; a wrong type or a missing id fails with the description string in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // Each listener forwards the tapped view itself, so onClick tells the four views apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings fail on a missing id or wrong type in the same way as the click ones,
    // so every id bound here must exist in the screen's layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.customTab = Utils.findRequiredViewAsType(source, R.id.customTab, "field 'customTab'", CustomTabLayout.class);
    target.customTabview = Utils.findRequiredViewAsType(source, R.id.customTabview, "field 'customTabview'", CustomTabIncome.class);
    target.tv_advert_income = Utils.findRequiredViewAsType(source, R.id.tv_advert_income, "field 'tv_advert_income'", TextView.class);
    target.tv_extension_income = Utils.findRequiredViewAsType(source, R.id.tv_extension_income, "field 'tv_extension_income'", TextView.class);
    target.tv_wait_extension = Utils.findRequiredViewAsType(source, R.id.tv_wait_extension, "field 'tv_wait_extension'", TextView.class);
    target.tv_miner_income = Utils.findRequiredViewAsType(source, R.id.tv_miner_income, "field 'tv_miner_income'", TextView.class);
    target.tv_miner = Utils.findRequiredViewAsType(source, R.id.tv_miner, "field 'tv_miner'", TextView.class);
    target.tv_consumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tv_consumption'", TextView.class);
    target.tv_wait_consumption = Utils.findRequiredViewAsType(source, R.id.tv_wait_consumption, "field 'tv_wait_consumption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_withdraw, "field 'iv_withdraw' and method 'onClick'");
    target.iv_withdraw = Utils.castView(view, R.id.iv_withdraw, "field 'iv_withdraw'", ImageView.class);
    ivWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans, "field 'tvTrans' and method 'onClick'");
    target.tvTrans = Utils.castView(view, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    tvTransClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoWalletIncomeActivity target = this.target;
    // Guards against a second call: target is nulled right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so that it no longer refers to its views after unbinding.
    target.ivBack = null;
    target.viewPager = null;
    target.customTab = null;
    target.customTabview = null;
    target.tv_advert_income = null;
    target.tv_extension_income = null;
    target.tv_wait_extension = null;
    target.tv_miner_income = null;
    target.tv_miner = null;
    target.tv_consumption = null;
    target.tv_wait_consumption = null;
    target.iv_withdraw = null;
    target.tvTrans = null;
    target.tvAllIncome = null;
    target.tvTime = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // handlers.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivWithdrawClick.setOnClickListener(null);
    ivWithdrawClick = null;
    tvTransClick.setOnClickListener(null);
    tvTransClick = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
