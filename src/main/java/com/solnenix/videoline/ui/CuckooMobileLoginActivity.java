/*
 * Drives the login screen, where the user either types a mobile number and a verification code or
 * signs in through QQ, WeChat or Facebook. Each path ends in a server login request whose reply
 * either completes the login or opens PerfectRegisterInfoActivity to finish registering. The
 * invite_code and agent fields are sent with both kinds of request. invite_code is filled from
 * link parameters delivered to umlinkAdapter, which initView starts through getInstallParams. A
 * 60-second CountDownTimer locks the send-code button after each request and is cancelled in
 * onDestroy.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.solnenix.videoline.R;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequestUserBase;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.utils.Utils;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

//登录
public class CuckooMobileLoginActivity extends BaseActivity {

    /**
     * The send-code button, which is disabled and shows the countdown while the timer runs.
     */
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.ll_qq)
    RelativeLayout llQQ;

    @BindView(R.id.ll_wechat)
    RelativeLayout llWechat;

    @BindView(R.id.ll_facebook)
    RelativeLayout llFacebook;

    /**
     * Shows the invite code read from a link, but only when the config forces invites.
     */
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    //邀请码
    private String invite_code = "";
    //代理
    private String agent = "";
    //唯一标识码
    private String uuid;
    //登录类型
    private String LoginType="";
    //验证码倒计时
    private CountDownTimer timer;



    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_mobile_login;
    }

    @Override
    protected boolean hasTopBar() {
        return false;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle(getString(R.string.login));

        // The status bar is painted white, so light mode is switched on to draw its icons dark
        // enough to be seen.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        ConfigModel configModel = ConfigModel.getInitData();
        // Each third-party button is shown only when its config flag equals 1; any other value
        // leaves the visibility from the layout untouched.
        if (configModel.getOpen_login_qq() == 1){
            llQQ.setVisibility(View.VISIBLE);
        }
        if (configModel.getOpen_login_wx()==1){
            llWechat.setVisibility(View.VISIBLE);
        }
        if (configModel.getOpen_login_facebook()==1){
            llFacebook.setVisibility(View.VISIBLE);
        }

        // Starts the link lookup that may set invite_code before the user submits a login.
        getInstallParams();
    }

    @Override
    protected void initData() {
        // uuid is the device identifier that doPlatLogin sends with third-party logins.
        uuid = Utils.getUniquePsuedoID();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * The view binding routes every listed id to this one handler; LoginType records the chosen
     * path before the matching action runs, and the send-code, agreement and terms taps leave it
     * unchanged.
     */
    @OnClick({R.id.tv_user_agreement,R.id.ll_wechat,R.id.ll_qq,R.id.ll_facebook,R.id.tv_send_code,R.id.btn_submit,R.id.terms_of_service})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_user_agreement:

                doReadUserAgreeement();

                break;
            case R.id.terms_of_service:

                doReadService();

                break;
            case R.id.btn_submit:

                LoginType = "phone";
                clickDoLogin();

                break;
            case R.id.tv_send_code:

                clickSendCode();

                break;
            case R.id.ll_qq:

                LoginType = "qq";
                clickQQ();

                break;

            case R.id.ll_wechat:

                LoginType = "wechat";
                clickWeChat();

                break;

            case R.id.ll_facebook:

                LoginType = "facebook";
                clickFacebook();

                break;
        }
    }

    /**
     * Opens the configured user-agreement URL in WebViewActivity, under a fixed title string
     * rather than a resource.
     */
    private void doReadUserAgreeement(){
        WebViewActivity.openH5Activity(
                this,
                false,
                "用户协议",
                ConfigModel.getInitData().getApp_h5().getUser_agreement_url(),
                false
        );
    }

    /**
     * Opens the configured private-clause URL in WebViewActivity under the terms-of-service title.
     */
    private void doReadService(){
        WebViewActivity.openH5Activity(
                this,
                false,
                getString(R.string.terms_of_service),
                ConfigModel.getInitData().getApp_h5().getPrivate_clause_url(),
                false
        );
    }

    private void clickDoLogin(){
        // Only the code field is checked here; the mobile number is sent as typed.
        if (!TextUtils.isEmpty(etCode.getText().toString())){
            doPhoneLogin(etMobile.getText().toString(), etCode.getText().toString());
        }else{
            showToastMsg(getString(R.string.mobile_login_code_not_empty));
        }
    }

    //点击送验证码
    private void clickSendCode(){
        // A code is requested only when Utils.isMobile accepts the number; otherwise a toast is
        // shown and the button stays enabled.
        if(Utils.isMobile(etMobile.getText().toString())){
            //发送验证码
            sendCode(etMobile.getText().toString());

            // The button is disabled before the timer starts, so taps during the countdown cannot
            // request more codes.
            tvSendCode.setEnabled(false);
            // Runs for 60000 ms and ticks every 1000 ms; with 45300 ms left, integer division
            // gives 45300 / 1000 = 45, and the label shows （45）.
            timer = new CountDownTimer(60000,1000) {
                public void onTick(long millisUntilFinished){
                    tvSendCode.setText("（"+millisUntilFinished / 1000+"）");
                }
                // When the countdown ends, the label is reset and the button is enabled again.
                public void onFinish(){
                    tvSendCode.setText("发送验证码");
                    tvSendCode.setEnabled(true);
                }
            }.start();
        }else {
            showToastMsg(getString(R.string.mobile_login_mobile_error));
        }
    }

    /**
     * Receives MobclickLink results: onLink gets the query parameters of a handled link, onInstall
     * gets the install referrer URI, and onError gets a failure message.
     */
    UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String link, HashMap<String, String> params) {
            Log.v("query_params", ""+params.toString());
            // An empty parameter map leaves invite_code unchanged; otherwise the map's invite_code
            // entry replaces it, and HashMap.get gives null when that key is absent.
            if (!(params.isEmpty())){
                //接取和注册命令中自定义的key相匹配的信息
                invite_code = params.get("invite_code");

                // The code is shown only when is_force_invite is the string "1"; otherwise the
                // label is hidden, but invite_code is still sent with login requests.
                if("1".equals(ConfigModel.getInitData().getIs_force_invite())){
                    tvInviteCode.setVisibility(View.VISIBLE);
                    tvInviteCode.setText(invite_code);
                }else{
                    tvInviteCode.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onInstall(HashMap<String, String> install_referrer, Uri uri) {
            Log.v("inviteCode", ""+uri.getPath());
            // A non-empty install URI is passed back to handleUMLinkURI with this same listener,
            // so its parameters reach onLink; the saved flag then makes later launches skip the
            // install lookup.
            if(!(uri.toString().isEmpty())){
                MobclickLink.handleUMLinkURI(getNowContext(), uri, umlinkAdapter);
                //有link才处理
                SaveData.getInstance().setInstallLink(true);
            }
        }

        @Override
        public void onError(String s) {
            Log.v("umlinkAdapter", s);
        }
    };

    /**
     * While no install link is recorded, the install parameters are queried; after that, only a
     * data URI in the launching intent is processed, and a null URI does nothing.
     */
    private void getInstallParams(){

        if(!(SaveData.getInstance().isInstallLink())){
            MobclickLink.getInstallParams(this, umlinkAdapter);
        } else {
            //有link才处理
            Uri uri = getIntent().getData();
            if (uri != null) {
                MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
            }
        }
    }


    //手机号登录
    private void doPhoneLogin(String mobile,String code){
        // The loading dialog opened here is closed in both onSuccess and onError.
        showLoadingDialog(getString(R.string.loading_login));
        // The device id is fetched again from Utils here rather than read from the uuid field.
        Api.userLogin(mobile, code,invite_code, agent, Utils.getUniquePsuedoID(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String str, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestUserBase model = JsonRequestUserBase.getJsonObj(str);
                // Only code 1 leads on: users with is_reg_perfect 1 are logged in through
                // LoginUtils, and anyone else is sent to PerfectRegisterInfoActivity with the user
                // data while this screen finishes; the server message is toasted in every case.
                if(model.getCode()==1){

                    if (model.getData().getIs_reg_perfect()==1){
                        LoginUtils.doLogin(CuckooMobileLoginActivity.this,model.getData());
                    }else{
                        Intent intent = new Intent(getNowContext(), PerfectRegisterInfoActivity.class);
                        intent.putExtra("USER_LOGIN_INFO", model.getData());
                        startActivity(intent);
                        finish();
                    }
                }
                showToastMsg(model.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Requests a verification code for the number and toasts the reply's msg field whatever the
     * outcome.
     */
    private void sendCode(String mobile){
        Api.sendCodeByRegister(mobile, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String str, Call call, Response response) {
                super.onSuccess(str, call, response);
                showToastMsg(ApiUtils.toJsonObject(str).getString("msg"));
            }
        });
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no code was ever requested; cancelling it stops onTick and onFinish
        // from touching the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    //点击FB登录
    private void clickFacebook(){
        // Requests the Facebook user info with SSO off; an onComplete with ACTION_USER_INFOR
        // passes the platform user id to doPlatLogin as type 4, while errors and cancels show
        // nothing and leave the user on this screen.
        Platform platform = ShareSDK.getPlatform(Facebook.NAME);
        platform.showUser(null);
        // 关闭SSO授权
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int i, Throwable t) {

            }

            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();// 获取数据库

                    final String userId = platDB.getUserId();

                    // doPlatLogin shows a dialog, so it is posted to the main thread rather than
                    // run on the listener's thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(userId,4);//facebook登录
                        }
                    });
                }
            }

            public void onCancel(Platform platform, int i) {

            }
        });

        // Clears the platform's stored account data after the request is made.
        platform.removeAccount(true);
    }

    //点击QQ登录
    private void clickQQ(){
        // Same flow as clickFacebook, but for QQ, sending login type 2.
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.showUser(null);
        // 关闭SSO授权
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int i, Throwable t) {

            }

            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();// 获取数据库

                    final String userId = platDB.getUserId();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(userId,2);//QQ登录
                        }
                    });
                }
            }

            public void onCancel(Platform platform, int i) {

            }
        });

        platform.removeAccount(true);
    }

    //点击微信登录
    private void  clickWeChat(){
        // Same flow as clickFacebook, but for WeChat, sending login type 3.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.showUser(null);
        // 关闭SSO授权
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int i, Throwable t) {

            }

            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {

                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();// 获取数据库

                    final String userId = platDB.getUserId();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doPlatLogin(userId,3);//微信登录
                        }
                    });
                }
            }

            public void onCancel(Platform platform, int i) {

            }
        });

        platform.removeAccount(true);
    }

    //登录接口
    private void doPlatLogin(String openId, int loginType){
        showLoadingDialog(getString(R.string.loading_login));
        Api.doPlatAuthLogin(openId,invite_code, agent,
                uuid, loginType,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String str, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestUserBase model = JsonRequestUserBase.getJsonObj(str);
                        if(model.getCode()==1){

                            if (model.getData().getIs_reg_perfect()==1){
                                LoginUtils.doLogin(CuckooMobileLoginActivity.this,model.getData());
                            }else{
                                Intent intent = new Intent(getNowContext(), PerfectRegisterInfoActivity.class);
                                intent.putExtra("USER_LOGIN_INFO", model.getData());
                                startActivity(intent);
                                finish();
                            }
                        }
                        showToastMsg(model.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
    }
}
