/*
 * Logs in with a phone number and a verification code. A send click checks the number, requests a
 * code and runs a 60-second countdown on the send button. A login click submits the mobile number
 * and the code. When the reply has code 1, login either completes through LoginUtils or, if
 * is_reg_perfect is not 1, passes the user data to PerfectRegisterInfoActivity. Other links switch
 * to the password login screen or open the agreement and privacy pages in a web view.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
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
import com.solnenix.videoline.json.JsonRequestUserBase;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.PerfectRegisterInfoActivity;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.utils.Utils;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

public class BogoLoginCodeActivity extends BaseActivity {
    @BindView(R.id.tv_passLogin)
    TextView tvPassLogin;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    private String uuid;
    private String invite_code = "";
    private String agent = "";
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_code;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    @OnClick({R.id.tv_passLogin,  R.id.tv_login, R.id.tv_send_code, R.id.tv_user_agreement, R.id.terms_of_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_passLogin:
                // The password screen replaces this one instead of stacking on top of it.
                startActivity(new Intent(getNowContext(),BogoLoginMainActivity.class));
                finish();
                break;
            case R.id.tv_login:
                clickDoLogin();
                break;
            case R.id.tv_send_code:
                clickSendCode();
                break;
            case R.id.tv_user_agreement://用户注册协议
                doReadUserAgreeement();
                break;
            case R.id.terms_of_service://隐私协议
                doReadService();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; BogoLoginMainActivity is then
        // started so that back always lands on it.
        super.onBackPressed();
        startActivity(new Intent(getNowContext(),BogoLoginMainActivity.class));
        finish();
    }

    private void clickDoLogin() {
        // Only the code is checked for emptiness; the mobile number is sent as typed, without the
        // isMobile check that clickSendCode applies.
        if (!TextUtils.isEmpty(etCode.getText().toString())) {
            doPhoneLogin(etMobile.getText().toString(), etCode.getText().toString());
        } else {
            showToastMsg(getString(R.string.mobile_login_code_not_empty));
        }
    }

    /**
     * 登录业务层
     */
    private void doPhoneLogin(String mobile, String code) {
        showLoadingDialog(getString(R.string.loading_login));
        Api.userCodeLogin(mobile, code, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String t, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestUserBase jsonObj = JsonRequestUserBase.getJsonObj(t);
                // Code 1 with is_reg_perfect 1 finishes login; any other is_reg_perfect value
                // opens the registration form with the user data as the USER_LOGIN_INFO extra.
                if (jsonObj.getCode() == 1) {
                    if (jsonObj.getData().getIs_reg_perfect() == 1) {
                        LoginUtils.doLogin(BogoLoginCodeActivity.this, jsonObj.getData());
                    } else {
                        Intent intent = new Intent(getNowContext(), PerfectRegisterInfoActivity.class);
                        intent.putExtra("USER_LOGIN_INFO", jsonObj.getData());
                        startActivity(intent);
                        finish();
                    }
                }
                // The server message is toasted for every reply, whatever its code.
                showToastMsg(jsonObj.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On error only the loading dialog is hidden; no message is shown here beyond
                // super.onError.
                hideLoadingDialog();
            }
        });
    }
    /**
     * 点击发送验证码
     */
    private void clickSendCode() {
        // An invalid number returns before the timer starts, so the button stays enabled.
        if (Utils.isMobile(etMobile.getText().toString())) {
            sendCode(etMobile.getText().toString());
        } else {
            showToastMsg(getString(R.string.mobile_login_mobile_error));
            return;
        }
        // The countdown starts as soon as the request is sent, without waiting for its reply.
        tvSendCode.setEnabled(false);
        // 60 000 ms in total with a tick every 1000 ms; integer division shows whole seconds, so
        // 42 300 ms left shows （42）.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText("（" + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                // The button is enabled again only when the countdown ends.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    private void sendCode(String mobile) {
        Api.sendCodeByRegister(mobile, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }
            @Override
            public void onSuccess(String t, Call call, Response response) {
                super.onSuccess(t, call, response);
                // Shows the reply's msg field after the base callback runs.
                showToastMsg(ApiUtils.toJsonObject(t).getString("msg"));
            }
        });
    }

    /**
     * 查看用户协议
     */
    private void doReadUserAgreeement() {
        // Both page links take their URLs from ConfigModel's init data.
        WebViewActivity.openH5Activity(this, false, "用户协议", ConfigModel.getInitData().getApp_h5().getUser_agreement_url(), false);
    }

    /**
     * 查看隐私条款
     */
    private void doReadService() {
        WebViewActivity.openH5Activity(this, false, getString(R.string.terms_of_service), ConfigModel.getInitData().getApp_h5().getPrivate_clause_url(), false);
    }
}
