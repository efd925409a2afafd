/*
 * Connects BogoLoginCodeActivity's fields to its layout views and sends clicks on five views to
 * its onClick. Each clickable view is kept in its own field so that unbind can remove its
 * listener. unbind nulls the activity's fields and the stored views, and a second call throws.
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

public class BogoLoginCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoLoginCodeActivity target;

  private View tvPassLoginView;

  private View tvSendCodeView;

  private View tvLoginView;

  private View userAgreementView;

  private View termsOfServiceView;

  @UiThread
  public BogoLoginCodeActivity_ViewBinding(BogoLoginCodeActivity target) {
    // The window's decor view serves as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoLoginCodeActivity_ViewBinding(final BogoLoginCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Found as a plain View first, so the same view fills tvPassLogin and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_passLogin, "field 'tvPassLogin' and method 'onClick'");
    target.tvPassLogin = Utils.castView(view, R.id.tv_passLogin, "field 'tvPassLogin'", TextView.class);
    tvPassLoginView = view;
    // DebouncingOnClickListener merges rapid repeated clicks into one, so quick taps reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields get no listener, so no view is stored for them.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views only carry a listener and have no field in the activity; the stored
    // reference is the only way unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_service, "method 'onClick'");
    termsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoLoginCodeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, then each stored view loses its listener and its
    // reference is dropped.
    target.tvPassLogin = null;
    target.etMobile = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.tvLogin = null;

    tvPassLoginView.setOnClickListener(null);
    tvPassLoginView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    termsOfServiceView.setOnClickListener(null);
    termsOfServiceView = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
