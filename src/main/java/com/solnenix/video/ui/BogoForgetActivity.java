/*
 * Runs a password-reset form with two paths. One requests an SMS code for the typed phone number
 * and locks its button for a one-minute countdown. The other validates the form and sends phone,
 * code and new password to the server. The two paths share only the input fields; a code request
 * is not required before submitting. A reply with code 1 closes the screen, and the server's
 * message is shown either way.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.utils.Utils;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记密码
 */
public class BogoForgetActivity extends BaseActivity {


    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confrim_password)
    EditText etConfrimPassword;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {

        //透明状态栏
        QMUIStatusBarHelper.translucent(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * Cancel closes the screen; the tv_login id is the submit button, which runs validation and
     * then the reset.
     */
    @Override
    @OnClick({R.id.tv_send_code, R.id.tv_cancle, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                clickSendCode();
                break;

            case R.id.tv_cancle:
                finish();
                break;

            case R.id.tv_login:
                // Each field is only checked for being empty after trimming. Checks run in screen
                // order and stop at the first gap. Then password and confirmation must match.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写手机号");
                    return;
                }

                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写新密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfrimPassword.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请确认新密码");
                    return;
                }
                // This comparison uses the raw text, not trimmed, so "abc " and "abc" count as
                // different even though both passed the empty checks above.
                if (!etPassword.getText().toString().equals(etConfrimPassword.getText().toString())) {
                    ToastUtil.toastShortMessage("两次输入的密码不一致");
                    return;
                }
                resetPassword();
                break;
        }
    }

    /**
     * 重置密码
     */
    public void resetPassword() {
        // The untrimmed field values are sent, so spaces around the mobile, code or password reach
        // the server as typed.
        Api.forgetPassword(etMobile.getText().toString(), etCode.getText().toString(), etPassword.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase requestBase = new Gson().fromJson(s, JsonRequestBase.class);
                // Only code 1 finishes the activity; the message toast is shown afterwards for
                // success and failure alike.
                if (requestBase.getCode() == 1) {
                    finish();
                }
                showToastMsg(requestBase.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * 验证码点击处理
     */
    private void clickSendCode() {
        // The number is checked with Utils.isMobile before any request or countdown; a rejected
        // number only shows a toast and leaves the button enabled.
        if (Utils.isMobile(etMobile.getText().toString())) {
            sendCode(etMobile.getText().toString());
            // The button is disabled at once, before the server answers, so the countdown runs
            // even if sending fails.
            tvSendCode.setEnabled(false);
            new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, rounded down: 42,300 ms left shows 42.
                    tvSendCode.setText("（" + (millisUntilFinished / 1000) + "）");
                }

                @Override
                public void onFinish() {
                    // After 60 s the label is restored and the button is re-enabled for another
                    // request.
                    tvSendCode.setText("获取验证码");
                    tvSendCode.setEnabled(true);
                }
            }.start();
        } else {
            showToastMsg(getString(R.string.mobile_login_mobile_error));
        }
    }

    private void sendCode(String mobile) {
        Api.sendCodeByRegister(mobile, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String string, Call call, Response response) {
                super.onSuccess(string, call, response);
                // Shows the msg field of the reply, after the base JsonCallback's onSuccess has
                // run.
                showToastMsg(ApiUtils.toJsonObject(string).getString("msg"));
            }
        });
    }


    @Override
    protected Context getNowContext() {
        return this;
    }
}
