/*
 * Connects CuckooMobileLoginActivity to its layout for ButterKnife. The constructor looks up each
 * bound view in source, assigns the activity's fields and attaches a DebouncingOnClickListener
 * that forwards clicks to onClick, and unbind reverses all of it. Views that carry a click handler
 * are also kept in this class's own fields, so their listeners can be removed later. The
 * one-argument constructor uses the window's decor view as the lookup root.
 */
package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;

public class CuckooMobileLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooMobileLoginActivity target;

  /**
   * Each of these seven fields holds a view that was given a click listener, kept only so that
   * unbind can detach it.
   */
  private View view2131298165;

  private View view2131297242;

  private View view2131297273;

  private View view2131297209;

  private View view2131298198;

  private View view2131296468;

  private View view2131297841;

  @UiThread
  public CuckooMobileLoginActivity_ViewBinding(CuckooMobileLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CuckooMobileLoginActivity_ViewBinding(final CuckooMobileLoginActivity target, View source) {
    // The base binding runs first, so views declared for BaseActivity are bound before this
    // class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131298165 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQQ' and method 'onClick'");
    target.llQQ = Utils.castView(view, R.id.ll_qq, "field 'llQQ'", RelativeLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", RelativeLayout.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_facebook, "field 'llFacebook' and method 'onClick'");
    target.llFacebook = Utils.castView(view, R.id.ll_facebook, "field 'llFacebook'", RelativeLayout.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // The agreement, submit and terms views get only a listener, since the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view2131298198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_service, "method 'onClick'");
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooMobileLoginActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.tvSendCode = null;
    target.etMobile = null;
    target.etCode = null;
    target.llQQ = null;
    target.llWechat = null;
    target.llFacebook = null;
    target.tvInviteCode = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131298165.setOnClickListener(null);
    view2131298165 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131298198.setOnClickListener(null);
    view2131298198 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;

    // The base bindings are released last, in the reverse order of construction.
    super.unbind();
  }
}
