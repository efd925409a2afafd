/*
 * Connects BogoMinerTransferActivity's annotated fields to views in its layout and hooks tv_submit
 * to the activity's onClick. The one-argument constructor searches the window's decor view. unbind
 * reverses every assignment and may run only once.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoMinerTransferActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoMinerTransferActivity target;

  /**
   * Keeps the submit view so that unbind can remove its click listener.
   */
  private View view2131298176;

  @UiThread
  public BogoMinerTransferActivity_ViewBinding(BogoMinerTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoMinerTransferActivity_ViewBinding(final BogoMinerTransferActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.etRecipientId = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etRecipientId'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // findRequiredView fails when tv_submit is absent from the layout; castView then requires it
    // to be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298176 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BogoMinerTransferActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvCommission = null;
    target.etRecipientId = null;
    target.etMoney = null;
    target.tvSubmit = null;

    view2131298176.setOnClickListener(null);
    view2131298176 = null;

    super.unbind();
  }
}
