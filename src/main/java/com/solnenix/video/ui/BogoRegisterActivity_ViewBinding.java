/*
 * Connects the registration screen's views to BogoRegisterActivity's fields and sends clicks on
 * the send-code, cancel and register views to its onClick. Each lookup finds a required view by id
 * in the source view and casts it to the field's type. The three clickable views are also kept
 * privately so unbind can remove their listeners. unbind clears the activity's nine view fields,
 * detaches the listeners and then calls the base unbind; calling it twice throws.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

public class BogoRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoRegisterActivity target;

    private View viewSendCode;
    private View viewCancle;
    private View viewLogin;

    @UiThread
    public BogoRegisterActivity_ViewBinding(BogoRegisterActivity target) {
        // The decor view covers the whole window, so every id in the content layout can be
        // reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoRegisterActivity_ViewBinding(final BogoRegisterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_inviteCode, "field 'etInviteCode'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        viewSendCode = view;
        // Debouncing drops rapid repeat taps, so a quick double tap does not send two code
        // requests or two registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfrimPassword = Utils.findRequiredViewAsType(source, R.id.et_confrim_password, "field 'etConfrimPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // checkbox is resolved from com.joker.api.R, the same class the activity's @BindView uses
        // for this field.
        target.checkBox = Utils.findRequiredViewAsType(source, com.joker.api.R.id.checkbox, "field 'checkBox'", CheckBox.class);
        target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
        // tv_login has only a click handler and no field, so only its view reference is kept.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BogoRegisterActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind throws here rather than
        // failing on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInviteCode = null;
        target.etMobile = null;
        target.tvSendCode = null;
        target.etCode = null;
        target.etPassword = null;
        target.etConfrimPassword = null;
        target.tvCancle = null;
        target.checkBox = null;
        target.tv_user_agreement = null;

        // Removing the listeners ends their hold on the activity before the view references are
        // released.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;

        super.unbind();
    }
}
