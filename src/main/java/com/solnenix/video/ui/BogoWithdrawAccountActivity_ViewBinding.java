/*
 * Connects the activity's fields and submit button to views in its layout. The constructor looks
 * up the toolbar and both text fields by id and throws if one is missing. It also wires
 * tv_withdraw to onClick through a debouncing listener. unbind nulls the fields, detaches that
 * listener and then lets the base class clear its own bindings; a second call throws
 * IllegalStateException.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoWithdrawAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoWithdrawAccountActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view2131298226;

  @UiThread
  public BogoWithdrawAccountActivity_ViewBinding(BogoWithdrawAccountActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoWithdrawAccountActivity_ViewBinding(final BogoWithdrawAccountActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view2131298226 = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, which limits rapid double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoWithdrawAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast.
    this.target = null;

    target.topBar = null;
    target.etAccount = null;
    target.etName = null;

    view2131298226.setOnClickListener(null);
    view2131298226 = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
