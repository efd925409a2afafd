/*
 * Butter Knife binding for the search activity: it looks up the pager, tab segment, keyword field
 * and back icon, and hooks debounced click listeners on the back icon and the search button to
 * target.onClick. It keeps both clickable views so unbind can detach their listeners before
 * nulling the activity's fields.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class BogoVideoSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoVideoSearchActivity target;

  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public BogoVideoSearchActivity_ViewBinding(BogoVideoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoVideoSearchActivity_ViewBinding(final BogoVideoSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view is of another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", QMUIViewPager.class);
    target.rollTabSegment = Utils.findRequiredViewAsType(source, R.id.tab, "field 'rollTabSegment'", QMUITabSegment.class);
    target.et_key_word = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'et_key_word'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The view is stored because unbind must remove the click listener set on it next.
    ivBackView = view;
    // The debouncing listener drops clicks that arrive too close to one another, so rapid taps do
    // not trigger repeated handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button gets a listener but no activity field, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoVideoSearchActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rollTabSegment = null;
    target.et_key_word = null;
    target.iv_back = null;

    // Listeners are detached before the references are dropped so the clickable views no longer
    // call back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    super.unbind();
  }
}
