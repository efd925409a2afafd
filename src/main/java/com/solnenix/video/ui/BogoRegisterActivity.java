/*
 * Runs the phone-number registration screen: it checks the form, requests an SMS code behind a
 * 60-second resend lock, and submits registration through Api.userRegister. initView styles the
 * agreement sentence with two tappable ranges that open the user agreement and privacy policy
 * pages. It then asks the Umeng link library for install parameters, so an invite code carried by
 * a link can fill the invite box. A successful registration either logs in directly or, when the
 * profile is incomplete, hands the returned user data to PerfectRegisterInfoActivity.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequestUserBase;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.PerfectRegisterInfoActivity;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.utils.Utils;
import com.joker.api.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BogoRegisterActivity  extends BaseActivity {
    @BindView(com.huijiashop.video.R.id.et_inviteCode)
    EditText etInviteCode;
    @BindView(com.huijiashop.video.R.id.et_mobile)
    EditText etMobile;
    @BindView(com.huijiashop.video.R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(com.huijiashop.video.R.id.et_code)
    EditText etCode;
    @BindView(com.huijiashop.video.R.id.et_password)
    EditText etPassword;
    @BindView(com.huijiashop.video.R.id.et_confrim_password)
    EditText etConfrimPassword;
    @BindView(com.huijiashop.video.R.id.tv_cancle)
    TextView tvCancle;
    /**
     * This id comes from com.joker.api.R rather than the app's R class; the binding class resolves
     * it from the same class.
     */
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(com.huijiashop.video.R.id.tv_user_agreement)
    TextView tv_user_agreement;
    //初始化设置解析数据
    @Override
    protected void initSet() {

    }

    //初始化UI数据
    @Override
    protected void initData() {

    }

    //获得布局ID
    @Override
    protected int getLayoutRes() {
        return com.huijiashop.video.R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent so the layout can draw behind it.
        QMUIStatusBarHelper.translucent(this);

        initText();
        getInstallParams();
    }

    public void initText() {


        // textStr is a field assigned during construction, so it is already set here even though
        // it is declared further down.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(textStr);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the spans
        // would draw but not respond.
        tv_user_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        //设置可点击文字范围，And设置点击后的响应事件

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                doReadUserAgreeement();
            }
        };
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                doReadService();
            }
        };

        // Each span sets white text with no underline on its range. Each range needs its own
        // instance because setting the same span object again would move it rather than add a
        // second range.
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };

        UnderlineSpan underlineSpan2 = new UnderlineSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };

        // The indices refer to textStr. Index 8 is the first 《 and 16 is 和, so [8,16) covers
        // 《用户服务协议》 and [17,25) covers 《用户隐私政策》, ending at the string's length of 25. Editing the
        // sentence means recomputing both numbers.
        int indexStart = 8;
        int indexEnd = 16;
        ssb.setSpan(agreementSpan, indexStart, indexEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(serviceSpan, indexEnd + 1, textStr.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(underlineSpan1, indexStart, indexEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(underlineSpan2, indexEnd + 1, textStr.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_user_agreement.setText(ssb);
        //设置点击后的颜色为透明，否则会一直出现高亮
        tv_user_agreement.setHighlightColor(ContextCompat.getColor(this, com.huijiashop.video.R.color.transparent));
    }

    @Override
    @OnClick({com.huijiashop.video.R.id.tv_send_code, com.huijiashop.video.R.id.tv_login, com.huijiashop.video.R.id.tv_cancle})
    public void onClick(View view) {
        // All three bound views share this method, so the branch is chosen by view id.
        switch (view.getId()) {
            case com.huijiashop.video.R.id.tv_cancle:
                finish();//关闭当前，
                break;
            case com.huijiashop.video.R.id.tv_send_code:
                //获取验证码
                clickSendCode();
                break;
            case com.huijiashop.video.R.id.tv_login:
                //注册
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写手机号");
                    return;
                }

                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写验证码");
                    return;
                }

                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写登录密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfrimPassword.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请确认密码");
                    return;
                }
                if (!etPassword.getText().toString().equals(etConfrimPassword.getText().toString())) {
                    ToastUtil.toastShortMessage("两次输入的密码不一致");
                    return;
                }

                if (!checkBox.isChecked()) {
                    ToastUtil.toastShortMessage("请阅读并同意用户协议及隐私政策");
                    return;
                }

                doRegister();
                break;
        }
    }

    /**
    * 功能描述:注册
    */

     public  void  doRegister(){
         // Both request callbacks hide this dialog, on success and on error.
         showLoadingDialog(getString(com.huijiashop.video.R.string.loading_login));
         // Sends the raw field values plus a device id from Utils.getUniquePsuedoID. The invite
         // code may be empty, typed by the user, or filled from a link.
         Api.userRegister(
                 etMobile.getText().toString(),
                 etCode.getText().toString(),
                 etPassword.getText().toString(),
                 etInviteCode.getText().toString(),
                 Utils.getUniquePsuedoID(),
                 new StringCallback() {
             @Override
             public void onSuccess(String data, Call call, Response response) {
                 hideLoadingDialog();
                 JsonRequestUserBase json = JsonRequestUserBase.getJsonObj(data);
                 // Code 1 means success. Any other code skips navigation and only shows the server
                 // message below.
                 if (json.getCode() == 1) {
                     // is_reg_perfect of 1 lets login go ahead at once. Otherwise the user object
                     // travels under the USER_LOGIN_INFO extra to the profile-completion screen,
                     // and this screen closes.
                     if (json.getData().getIs_reg_perfect() == 1) {
                         LoginUtils.doLogin(BogoRegisterActivity.this, json.getData());
                     } else {
                         Intent intent = new Intent(getNowContext(), PerfectRegisterInfoActivity.class);
                         intent.putExtra("USER_LOGIN_INFO", json.getData());
                         startActivity(intent);
                         finish();
                     }

                 }
                 // Runs for every parsed response, success or not, so the server's msg is always
                 // shown.
                 showToastMsg(json.getMsg());
             }
             @Override
             public void onError(Call call, Response response, Exception e) {
                 super.onError(call, response, e);
                 hideLoadingDialog();
             }
         });
     }


    /**
    * 功能描述:获取验证码倒计时
    */


    private void clickSendCode() {
        // Only a number that passes Utils.isMobile triggers the request and the lock; otherwise a
        // toast shows the error and nothing else changes.
        if (Utils.isMobile(etMobile.getText().toString())) {  //验证是否是手机号
          sendCode(etMobile.getText().toString());
            // The button stays disabled until onFinish, blocking repeat requests for 60 seconds.
            // The timer starts at once and does not wait for the request's result.
            tvSendCode.setEnabled(false);

            new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the whole seconds left; for example, 45300 ms remaining displays （45）.
                    tvSendCode.setText("（" + millisUntilFinished / 1000 + "）");
                }

                @Override
                public void onFinish() {
                    tvSendCode.setText("获取验证码");
                    tvSendCode.setEnabled(true);
                }
            }.start();
        } else {
            showToastMsg(getString(com.huijiashop.video.R.string.mobile_login_mobile_error));
        }


    }


    /**
    * 功能描述: 获取验证码接口
    */
     
    private  void  sendCode(String phone){
        // The JsonCallback uses this activity as its context. After the base handling, the
        // response's msg field is shown as a toast.
        Api.sendCodeByRegister(phone,new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }
            @Override
            public void onSuccess(String data, Call call, Response response) {
                super.onSuccess(data, call, response);
                showToastMsg(ApiUtils.toJsonObject(data).getString("msg"));
            }
        });
    }


    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Holds the last invite code taken from a link; starts empty.
     */
    private String invite_code = "";
    /**
     * Receives Umeng link callbacks. It is kept in a field because onInstall passes this same
     * listener back to handleUMLinkURI.
     */
    UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {
            Log.v("query_params", "" + query_params.toString());

            Log.v("query_params", path);
            // An empty parameter map leaves the invite box as it is; otherwise the invite_code
            // value replaces its text.
            if (!query_params.isEmpty()) {
                invite_code = query_params.get("invite_code");
                etInviteCode.setText(invite_code);
            }

        }

        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            Log.v("inviteCode", "" + uri.getPath());
            Log.v("inviteCode", "" + params.toString());
// params map contains install params
            if (!uri.toString().isEmpty()) {
                MobclickLink.handleUMLinkURI(getNowContext(), uri, umlinkAdapter);
                SaveData.getInstance().setInstallLink(true);
            }
        }
        @Override
        public void onError(String error) {
            Log.v("umlinkAdapter", error);

        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    private void getInstallParams() {
        // Results come back through umlinkAdapter's callbacks rather than as a return value.
        MobclickLink.getInstallParams(this, umlinkAdapter);
    }


    final String textStr =
            "注册即表示您同意《用户服务协议》和《用户隐私政策》";

    /**
     * Opens the user agreement in WebViewActivity, with the URL read from the app_h5 section of
     * ConfigModel's init data.
     */
    private void doReadUserAgreeement() {
        WebViewActivity.openH5Activity(this, false,
                "用户协议",
                ConfigModel.getInitData().getApp_h5().getUser_agreement_url(), false);


    }

    /**
     * Does the same for the privacy clause, titled with the terms_of_service string.
     */
    private void doReadService() {
        WebViewActivity.openH5Activity(this, false,
                getString(com.huijiashop.video.R.string.terms_of_service),
                ConfigModel.getInitData().getApp_h5().getPrivate_clause_url(), false);
    }
}
