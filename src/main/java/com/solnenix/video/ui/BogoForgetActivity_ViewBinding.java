/*
 * Ties the forgot-password screen to its layout. It finds the phone, code and two password inputs
 * plus the send-code and cancel text views, and stores them in the activity's fields. Taps on
 * send-code, cancel and submit are routed to the activity's onClick. The submit view gets a
 * listener but no field. unbind reverses each step and may run once.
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

public class BogoForgetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoForgetActivity target;

    private View view7f080269;
    private View view7f080077;
    /**
     * Holds the submit view only so unbind can remove its listener, since the activity has no
     * field for it.
     */
    private View view7f0801b3;

    @UiThread
    public BogoForgetActivity_ViewBinding(BogoForgetActivity target) {
        // The single-argument form searches the activity's decor view, so ids anywhere in the
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoForgetActivity_ViewBinding(final BogoForgetActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etMobile=Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);

        View view;
        // If tv_send_code is absent from the layout, the lookup fails with an error naming
        // tvSendCode and onClick. castView then confirms the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode=Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f080269 = view;
        // Debouncing collapses fast repeat taps, so a double tap does not start two code requests
        // and two countdowns.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCode=Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);

        target.etPassword=Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);

        target.etConfrimPassword=Utils.findRequiredViewAsType(source, R.id.et_confrim_password, "field 'etConfrimPassword'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle=Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view7f080077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view7f0801b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoForgetActivity target = this.target;
        // A second call fails here rather than dereferencing the views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile=null;
        target.tvSendCode=null;
        target.etCode=null;
        target.etPassword=null;
        target.etConfrimPassword=null;
        target.tvCancle=null;

        view7f080269.setOnClickListener(null);
        view7f080269 = null;
        view7f080077.setOnClickListener(null);
        view7f080077 = null;
        view7f0801b3.setOnClickListener(null);
        view7f0801b3 = null;

        super.unbind();
    }
}
