/*
 * Connects BogoLoginMainActivity's annotated view fields and its onClick handler to the views in
 * its layout. The constructor finds each required view by ID and casts it to the field's type. For
 * clickable views it installs a DebouncingOnClickListener that forwards to target.onClick, and
 * keeps the view in its own field so unbind can later remove the listener. unbind clears every
 * field and listener it set, then lets the base binding clean up.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

public class BogoLoginMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private BogoLoginMainActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewCodeLogin;   //验证码登录
    private View viewRegister;  //注册
    private View viewForget;  //忘记密码

    private View viewFacebook;	//facebook登录
    private View viewWechat;	//微信登录
	private View viewQq;  //QQ登录

    /**
     * The activity has no field for the login button; this reference exists only so unbind can
     * detach its listener.
     */
    private View viewLogin;


    @UiThread
    public BogoLoginMainActivity_ViewBinding(BogoLoginMainActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoLoginMainActivity_ViewBinding(final BogoLoginMainActivity target, View source) {
        // The base binding runs first, before this class does its own lookups.
        super(target, source);

        this.target = target;


        // findRequiredView throws an exception that quotes this description if the ID is missing,
        // so the layout must contain every view listed here.
        View codeLoginView = Utils.findRequiredView(source, R.id.tv_codeLogin, "field 'tvCodeLogin' and method 'onClick'");
        target.tvCodeLogin = Utils.castView(codeLoginView, R.id.tv_codeLogin, "field 'tvCodeLogin'", TextView.class);
        viewCodeLogin = codeLoginView;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap reaches onClick only once.
        codeLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View registerView = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(registerView, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewRegister = registerView;
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View forgetView = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
        target.tvForget = Utils.castView(forgetView, R.id.tv_forget, "field 'tvForget'", TextView.class);
        viewForget = forgetView;
        forgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The text fields are bound without listeners; findRequiredViewAsType does the lookup and
        // the cast in one call.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);


        View qqLayout = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQQ' and method 'onClick'");
        target.llQQ = Utils.castView(qqLayout, R.id.ll_qq, "field 'llQQ'", RelativeLayout.class);
        viewQq = qqLayout;
        qqLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        View wechatLayout = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(wechatLayout, R.id.ll_wechat, "field 'llWechat'", RelativeLayout.class);
        viewWechat = wechatLayout;
        wechatLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View facebookLayout = Utils.findRequiredView(source, R.id.ll_facebook, "field 'llFacebook' and method 'onClick'");
        target.llFacebook = Utils.castView(facebookLayout, R.id.ll_facebook, "field 'llFacebook'", RelativeLayout.class);
        viewFacebook = facebookLayout;
        facebookLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);

        target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);

        // Only a listener is bound here, since the activity keeps no field for this button.
        View loginBt = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        viewLogin = loginBt;
        loginBt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoLoginMainActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the old views be released after unbind.
        target.tvCodeLogin = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.etMobile = null;
        target.etPassword = null;
        target.llQQ = null;
        target.llWechat = null;
        target.llFacebook = null;
        target.tvLoginTip = null;
        target.tv_user_agreement = null;
        // Removing the listeners drops their references to target.
        viewCodeLogin.setOnClickListener(null);
        viewCodeLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewFacebook.setOnClickListener(null);
        viewFacebook = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
