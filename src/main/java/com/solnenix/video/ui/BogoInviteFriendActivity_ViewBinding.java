/*
 * Butter Knife binding for BogoInviteFriendActivity. It finds the top bar, the QR image, the
 * invite image and the invite-code text in the root view and assigns them to the activity, and it
 * sends debounced clicks on the invite image to onClick. unbind clears the four fields, detaches
 * that listener and then unbinds the base; a second call throws.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoInviteFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoInviteFriendActivity target;

  private View view7f090307;

  @UiThread
  public BogoInviteFriendActivity_ViewBinding(BogoInviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoInviteFriendActivity_ViewBinding(final BogoInviteFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    // This fills the activity's own toolbar field, which initToolBar later sets up with the back
    // button and title.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
    target.ivQcode = Utils.findRequiredViewAsType(source, R.id.iv_Qcode, "field 'ivQcode'", ImageView.class);
    View view;
    // The invite image is both a field and a click target, so it is found once and cast for the
    // field. The raw View is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onClick'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
  }

  @Override
  public void unbind() {
    BogoInviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivQcode = null;
    target.ivInvite = null;
    target.tvInviteCode = null;

    // Detaching the listener stops a later tap from calling onClick on an activity whose view
    // fields are now null.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;

    super.unbind();
  }
}
