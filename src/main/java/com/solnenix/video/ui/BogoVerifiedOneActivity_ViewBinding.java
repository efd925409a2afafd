/*
 * Binds the verification activity's views to its fields and routes taps on the front photo, back
 * photo, next button and region text to its onClick. Views are looked up under the given root, and
 * a missing id or a wrong type stops binding with an exception that names the field. The four
 * clickable views are kept so unbind can remove their listeners. unbind also nulls every bound
 * field and may run only once.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoVerifiedOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoVerifiedOneActivity target;

  private View rlPositiveView;
  private View rlNegativeView;
  private View tvNextView;
  private View tvCityView;

  @UiThread
  public BogoVerifiedOneActivity_ViewBinding(BogoVerifiedOneActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoVerifiedOneActivity_ViewBinding(final BogoVerifiedOneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // Looked up once as a plain View, so the same instance both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_positive, "field 'rlPositive' and method 'onClick'");
    target.rlPositive = Utils.castView(view, R.id.rl_positive, "field 'rlPositive'", RelativeLayout.class);
    rlPositiveView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is processed,
    // then passes the view to onClick, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_negative, "field 'rlNegative' and method 'onClick'");
    target.rlNegative = Utils.castView(view, R.id.rl_negative, "field 'rlNegative'", RelativeLayout.class);
    rlNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.iv_negative, "field 'ivNegative'", ImageView.class);
    target.ivAddPositive = Utils.findRequiredViewAsType(source, R.id.iv_add_positive, "field 'ivAddPositive'", ImageView.class);
    target.ivAddNegative = Utils.findRequiredViewAsType(source, R.id.iv_add_negative, "field 'ivAddNegative'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, com.joker.api.R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BogoVerifiedOneActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etName = null;
    target.etCard = null;
    target.rlPositive = null;
    target.rlNegative = null;
    target.ivPositive = null;
    target.ivNegative = null;
    target.ivAddPositive = null;
    target.ivAddNegative = null;
    target.tvNext = null;
    target.tvCity = null;
    target.checkbox = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    rlPositiveView.setOnClickListener(null);
    rlPositiveView = null;
    rlNegativeView.setOnClickListener(null);
    rlNegativeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
