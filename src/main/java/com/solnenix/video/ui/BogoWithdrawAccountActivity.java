/*
 * Lets the user bind a withdrawal account. The screen reads an account type and optional edit data
 * from the launching intent, prefills both fields when editing, and checks both fields when the
 * submit button is tapped. For type "1" the typed account is sent straight to Api.WithdrawBind.
 * For type "2" the account is instead the user id returned by a WeChat user-info request through
 * ShareSDK, and the bind call is posted back to the UI thread. bindAccount carries the account
 * from either path into bindWithdraw, and a reply with code 1 closes the screen.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BogoWithdrawAccountActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Account type from the intent extra "type"; only "1" and "2" lead to a bind request, so any
     * other value makes submit do nothing once validation passes.
     */
    private String mType;
    /**
     * True only when the launcher set extra "edit"; only then are bindName and bindAccount read
     * from the intent and shown in the fields.
     */
    private boolean isEdit = false;
    private String bindName;
    /**
     * Account sent to the server: the trimmed text field for type "1", or the WeChat user id for
     * type "2"; it is overwritten before each bind request.
     */
    private String bindAccount;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 设置状态栏黑色字体

        mType = getIntent().getStringExtra("type");
        isEdit = getIntent().getBooleanExtra("edit", false);
        initToolBar();
        if (isEdit) {
            bindName = getIntent().getStringExtra("bindName");
            bindAccount = getIntent().getStringExtra("bindAccount");
            // A missing extra leaves the field empty, so the blank checks in onClick still stop
            // the submit.
            etAccount.setText(bindAccount);
            etName.setText(bindName);
        }
    }

    /**
     * Only tv_withdraw is bound through the annotation; the back button reaches this method
     * through the listener set in initToolBar, which is why left_btn is handled here too.
     */
    @OnClick({R.id.tv_withdraw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_withdraw:
                // Both fields must be non-blank after trimming even for type "2", whose typed
                // account is replaced later by the WeChat user id.
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入绑定账号");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入绑定姓名");
                    return;
                }
                if ("1".equals(mType)) {
                    bindAccount = etAccount.getText().toString().trim();
                    bindWithdraw();
                } else if ("2".equals(mType)) {
                    // The bind request for type "2" is only sent from the authorization callback,
                    // so nothing reaches the server if the user cancels or the request errors.
                    clickWeChat();
                }
                break;
            default:
                break;
        }
    }

    private void bindWithdraw() {
        Api.WithdrawBind(uId, uToken, mType, etName.getText().toString().trim(), etName.getText().toString().trim(), bindAccount, mType, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Code 1 marks success and closes the screen; the server message is toasted in
                // either case, and a toast still shows after finish().
                JsonRequestBase jsonRequestBase = new Gson().fromJson(s, JsonRequestBase.class);
                if(jsonRequestBase.getCode() == 1){
                    finish();
                }
                ToastUtil.toastShortMessage(jsonRequestBase.getMsg());

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors go to the StringCallback default; no message is shown here.
                super.onError(call, response, e);
            }
        });
    }

    private void initToolBar() {
        // The back icon gets id left_btn and this activity as listener, so its taps land in
        // onClick.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("提现绑定").setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 微信授权，获取用户ID作为绑定账号
     */
    private void clickWeChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Asks ShareSDK for the user's profile; the result is handled in the listener's onComplete
        // when the action is ACTION_USER_INFOR.
        wechat.showUser(null);
        //关闭SSO授权
        wechat.SSOSetting(false);
        // 1. 设置登录的监听
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                //获取用户信息成功
                if (action == Platform.ACTION_USER_INFOR) {
                    // The user id stored in the platform's data becomes the bound account.
                    final PlatformDb platDB = platform.getDb();//获取数平台数据DB
                    String openId = platDB.getUserId();
                    // The bindAccount write and the request are posted with runOnUiThread so they
                    // run on the UI thread, where the later toast and finish() also run.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindAccount = openId;
                            bindWithdraw();
                        }
                    });
                }
            }

            // Errors are ignored: no toast and no bind request.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {


            }

            // Cancelling likewise leaves the screen open with nothing sent.
            @Override
            public void onCancel(Platform platform, int i) {


            }

        });
        // Clears ShareSDK's stored authorization for this platform once the request has been
        // started.
        wechat.removeAccount(true);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_withdraw;
    }

    /**
     * Nothing is loaded here; all input comes from the intent in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
