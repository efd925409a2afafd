/*
 * Shows the password login screen and routes users to code login, password reset, registration, or
 * QQ, WeChat and Facebook sign-in. initView shows each third-party button only when the startup
 * config enables it, builds the clickable agreement line, and asks the Umeng link SDK for install
 * parameters; the invite_code from those parameters is later sent with platform logins. onClick
 * checks that the mobile and password fields are filled before doLogin posts them. Platform
 * buttons go through ShareSDK, whose user-info callback passes the platform user ID to
 * doPlatLogin. Both login paths parse the same user response and either enter the app through
 * LoginUtils or open PerfectRegisterInfoActivity and close this screen.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequestUserBase;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.PerfectRegisterInfoActivity;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.utils.Utils;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BogoLoginMainActivity extends BaseActivity {

    @BindView(R.id.tv_codeLogin)
    TextView tvCodeLogin;

    @BindView(R.id.tv_register)
    TextView tvRegister;

    @BindView(R.id.tv_forget)
    TextView tvForget;

    @BindView(R.id.et_mobile)
    EditText etMobile;         //用户名 /手机号

    @BindView(R.id.et_password)
    EditText etPassword;   //密码

    @BindView(R.id.ll_qq)
    RelativeLayout llQQ;

    @BindView(R.id.ll_wechat)
    RelativeLayout llWechat;

    @BindView(R.id.ll_facebook)
    RelativeLayout llFacebook;

    //平台登录时用到的UUID
    private String uuid;
    /**
     * Filled from the install link's query parameters in umlinkAdapter and sent with each platform
     * login; it stays an empty string when no link parameters arrive.
     */
    private String invite_code = "";
    /**
     * Sent with every platform login; nothing in this class assigns it, so it stays an empty
     * string.
     */
    private String agent = "";

    /**
     * Made visible in initView when at least one of the three third-party logins is enabled;
     * nothing here hides it again.
     */
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;

    /**
     * Builds the two-link agreement line, which is 17 characters long. 《用户服务协议》 covers indexes
     * 0–7, the joining 和 sits at index 8, and the privacy link covers 9–16. Each link gets a
     * ClickableSpan for the tap and an UnderlineSpan that draws it white with no underline.
     */
    public void initText() {
        SpannableStringBuilder agreementText = new SpannableStringBuilder();
        agreementText.append("《用户服务协议》和《用户隐私政策》");
        // LinkMovementMethod is what passes taps on to the ClickableSpans; without it the spans
        // are drawn but never fire.
        tv_user_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        String user_agreement = "《用户服务协议》";

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户服务协议
                BogoLoginMainActivity.this.doReadUserAgreeement();
            }

        };
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户隐私政策
                BogoLoginMainActivity.this.doReadService();
            }
        };

        // Overriding updateDrawState sets the paint colour and clears the underline over the
        // span's range, so the link text is styled without showing an underline.
        UnderlineSpan userAgreeementUnderlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//链接文字颜色
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);//隐藏下划线
            }
        };
        UnderlineSpan serviceUnderlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//链接文字颜色
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);//隐藏下划线
            }
        };

        // End indexes are exclusive. With user_agreement 8 characters long, this span covers 0–7,
        // and the privacy span starts at 9 to skip the 和 at index 8.
        agreementText.setSpan(agreementSpan, 0, user_agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(serviceSpan, user_agreement.length() + 1,
                (user_agreement + "和" + "《用户隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The style spans use EXCLUSIVE_INCLUSIVE while the click spans use EXCLUSIVE_EXCLUSIVE;
        // the flags only differ when text is inserted at the end of a range.
        agreementText.setSpan(userAgreeementUnderlineSpan, 0, user_agreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreementText.setSpan(serviceUnderlineSpan, user_agreement.length() + 1,
                (user_agreement + "和" + "《用户隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_user_agreement.setText(agreementText);
        // A transparent highlight stops the tapped link from flashing a background colour.
        tv_user_agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }


    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    @Override
    protected void initView() {
        // Makes the status bar translucent so the layout can draw behind it.
        QMUIStatusBarHelper.translucent(this);
        //得到初始化配置
        ConfigModel configModel = ConfigModel.getInitData();
        // A login option counts as enabled only when its config value is exactly 1; any other
        // value leaves the button at its layout visibility.
        int isOpenQQ = configModel.getOpen_login_qq();
        if (isOpenQQ == 1) {
            //启用第三方QQ
            llQQ.setVisibility(View.VISIBLE);
            tvLoginTip.setVisibility(View.VISIBLE);
        }

        int isOpenWechat = configModel.getOpen_login_wx();
        if (isOpenWechat == 1) {
            //启用第三方微信
            llWechat.setVisibility(View.VISIBLE);
            tvLoginTip.setVisibility(View.VISIBLE);
        }

        int isOpenFacebook = configModel.getOpen_login_facebook();
        if (isOpenFacebook == 1) {
            //启用第三方Facebook
            llFacebook.setVisibility(View.VISIBLE);
            tvLoginTip.setVisibility(View.VISIBLE);
        }
        // initText needs the bound tv_user_agreement. getInstallParams starts an asynchronous
        // lookup that may fill invite_code before a platform login.
        initText();
        getInstallParams();
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // Device ID sent with each platform login request in doPlatLogin.
        uuid = Utils.getUniquePsuedoID();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick({R.id.tv_login, R.id.tv_codeLogin, R.id.tv_forget, R.id.tv_register, R.id.ll_qq, R.id.ll_wechat,
            R.id.ll_facebook})
    public void onClick(View v) {
        // Handles every view that the binding class wires to onClick.
        switch (v.getId()) {
            case R.id.ll_facebook:
                //facebook
                clickFacebook();
                break;
            case R.id.tv_codeLogin:
                //验证码登录
                startActivity(new Intent(getNowContext(), BogoLoginCodeActivity.class));
                finish();
                break;
            case R.id.ll_qq:
                clickQQ();
                break;
            case R.id.ll_wechat:
                clickWeChat();
                break;
            case R.id.tv_forget:
                Intent intent = new Intent(getNowContext(), BogoForgetActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:

                // Both checks trim whitespace, so a field holding only spaces counts as empty;
                // doLogin itself sends the untrimmed text.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写手机号");
                    return;
                }

                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写登录密码");
                    return;
                }

                doLogin();
                break;
            case R.id.tv_register:
                Intent intentReg = new Intent(getNowContext(), BogoRegisterActivity.class);
                startActivity(intentReg);
                break;
        }
    }


    /**
     * 开始登录
     */
    public void doLogin() {
        // onSuccess and onError both hide this dialog, so it is cleared whichever way the request
        // ends.
        showLoadingDialog(getString(R.string.loading_login));

        Api.userPassLogin(etMobile.getText().toString(), etPassword.getText().toString(),

                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestUserBase user = JsonRequestUserBase.getJsonObj(s);
                        // Code 1 means the login succeeded; any other code skips navigation but
                        // still shows the server message below.
                        if (user.getCode() == 1) {
                            //登录成功
                            if (user.getData().getIs_reg_perfect() == 1) {
                                //已经完善信息,则直接进入到APP内部
                                LoginUtils.doLogin(BogoLoginMainActivity.this, user.getData());
                            } else {
                                //这里要再进行完善信息操作
                                Intent intent = new Intent(getNowContext(), PerfectRegisterInfoActivity.class);
                                // The user data goes with the intent so the profile screen can
                                // finish registration for this account, and finish() takes the
                                // login screen off the stack.
                                intent.putExtra("USER_LOGIN_INFO", user.getData());
                                //关闭当前页面
                                startActivity(intent);
                                finish();
                            }
                        }
                        // Runs for every parsed response, success or not, so the server's message
                        // is always shown.
                        showToastMsg(user.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });

    }


    /**
     * Starts Facebook sign-in through ShareSDK with SSO turned off. When the ACTION_USER_INFOR
     * result arrives, the platform DB's user ID becomes the open ID and doPlatLogin is called with
     * source code 4.
     */
    private void clickFacebook() {
        Platform platform = ShareSDK.getPlatform(Facebook.NAME);
        platform.showUser(null);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                //8: 获取用户信息
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    //通过DB获取用户ID
                    String openId = platDB.getUserId();
                    // Posting to the UI thread lets doPlatLogin show its dialog and start
                    // activities whichever thread the listener runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            doPlatLogin(openId, 4, platDB);
                        }
                    });

                }
            }

            // Errors and cancellation are ignored, so the screen stays as it is and shows no
            // message.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        // removeAccount(true) clears the stored platform authorization, so each tap asks the user
        // to sign in again instead of reusing a cached account.
        platform.removeAccount(true);
    }

    //第三方登录微信

    private void clickWeChat() {
        // Same flow as clickFacebook, but for WeChat and with source code 3.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.showUser(null);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                //8: 获取用户信息
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    //通过DB获取用户ID
                    String openId = platDB.getUserId();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            doPlatLogin(openId, 3, platDB);
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        platform.removeAccount(true);

    }

    // qq登录

    private void clickQQ() {
        // Same flow as clickFacebook, but for QQ and with source code 2.
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.showUser(null);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                //8: 获取用户信息
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    //通过DB获取用户ID
                    String openId = platDB.getUserId();

                    //这里登录分支
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            doPlatLogin(openId, 2, platDB);
                        }
                    });

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        platform.removeAccount(true);
    }


    /**
     * Sends the platform open ID with invite_code, agent and uuid. The from value tells the server
     * which platform it is: the click methods pass 2 for QQ, 3 for WeChat and 4 for Facebook. The
     * response is handled as in doLogin, except that the profile screen also receives the platform
     * user name and icon from platformDb.
     */
    private void doPlatLogin(String openId, int from, PlatformDb platformDb) {
        showLoadingDialog(getString(R.string.loading_login));

        Api.doPlatAuthLogin(openId, invite_code, agent, uuid, from,
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        // JsonCallback asks for a context, and this activity provides it.
                        return BogoLoginMainActivity.this.getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JsonRequestUserBase user = JsonRequestUserBase.getJsonObj(s);
                        if (user.getCode() == 1) {
                            //登录成功
                            if (user.getData().getIs_reg_perfect() == 1) {
                                //已经完善信息,则直接进入到APP内部
                                LoginUtils.doLogin(BogoLoginMainActivity.this, user.getData());
                            } else {
                                //这里要再进行完善信息操作
                                Intent intent = new Intent(getNowContext(), PerfectRegisterInfoActivity.class);
                                intent.putExtra("USER_LOGIN_INFO", user.getData());
                                intent.putExtra("PlatformDbName", platformDb.getUserName());
                                intent.putExtra("PlatformDbIcon", platformDb.getUserIcon());
                                //关闭当前页面
                                startActivity(intent);
                                finish();
                            }
                        }
                        showToastMsg(user.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Receives the Umeng link SDK results. onInstall gets the URI that led to the install, and
     * onLink gets that link's query parameters.
     */
    UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String s, HashMap<String, String> params) {
            Log.v("query_params", "" + params.toString());
            // Only a non-empty parameter map replaces invite_code; a map without an invite_code
            // key sets it to null.
            if (!params.isEmpty()) {
                invite_code = params.get("invite_code");
            }
        }

        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            Log.v("inviteCode", "" + uri.getPath());
            // A non-empty install URI is passed back to handleUMLinkURI with this same listener,
            // which reports its parameters through onLink. The saved flag records that the app was
            // installed from a link.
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

    private void getInstallParams() {
        // The results arrive asynchronously in umlinkAdapter.onInstall.
        MobclickLink.getInstallParams(this, umlinkAdapter);
    }

    /**
     * 阅读用户协议
     */
    private void doReadUserAgreeement() {
        // Opens the user agreement URL from the startup config in the in-app web view.
        WebViewActivity.openH5Activity(BogoLoginMainActivity.this, false,
                "用户协议", ConfigModel.getInitData().getApp_h5().getUser_agreement_url(), false);
    }

    /**
     * 阅读隐私条款
     */
    private void doReadService() {
        // Opens the privacy clause URL from the startup config, titled with the terms_of_service
        // string.
        WebViewActivity.openH5Activity(BogoLoginMainActivity.this, false,
                getString(R.string.terms_of_service), ConfigModel.getInitData().getApp_h5().getPrivate_clause_url(), false);
    }
}
