/*
 * Lets a logged-in user change the password. Clicks on confirm arrive through the view binding.
 * They check, in order, that the old, new and confirm fields are filled and that new matches
 * confirm, stopping at the first failure with a toast. Only then does updatePassword send the old
 * and new values with the session's uId and uToken. On code 1 the user is logged out, and the
 * server message is shown for every parsed response.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码
 */
public class BogoUpdatePassActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_old_pass)
    EditText tvOldPass;
    @BindView(R.id.tv_new_pass)
    EditText tvNewPass;
    @BindView(R.id.tv_comfrim_pass)
    EditText tvComfrimPass;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_update_password;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initTopBar();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }


    /**
     * 初始化顶部菜单栏
     */
    private void initTopBar() {
        // The back button gets the id left_btn and this activity as its listener, so the left_btn
        // branch of onClick closes the screen.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle(getString(R.string.update_password)).setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.tv_comfrim)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comfrim:
                // Each check stops at the first empty field, so only one toast is shown per tap.
                if (TextUtils.isEmpty(tvOldPass.getText().toString())) {
                    ToastUtil.toastShortMessage("请填写当前密码!");
                    return;
                }
                if (TextUtils.isEmpty(tvNewPass.getText().toString())) {
                    ToastUtil.toastShortMessage("请填写新密码!");
                    return;
                }
                if (TextUtils.isEmpty(tvComfrimPass.getText().toString())) {
                    ToastUtil.toastShortMessage("请确认新密码!");
                    return;
                }
                // An exact string comparison, so extra spaces or a change in case count as a
                // mismatch. Empty values were already rejected above.
                if (!tvNewPass.getText().toString().equals(tvComfrimPass.getText().toString())) {
                    ToastUtil.toastShortMessage("两次输入的密码不一致!");
                    return;
                }
                updatePassword();
                break;
            case R.id.left_btn:
                finish();
                break;
            default:

        }
    }


    /**
     * 修改密码
     */
    public void updatePassword() {
        Api.updatePassword(
                uId,
                uToken,
                tvOldPass.getText().toString(),
                tvNewPass.getText().toString(),

                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logout runs first when the code is 1, and then the server message is
                        // toasted in both the success and failure cases.
                        JsonRequestBase base = new Gson().fromJson(s, JsonRequestBase.class);
                        if (base.getCode() == 1) {
                            LoginUtils.doLoginOut(getNowContext());
                        }
                        showToastMsg(base.getMsg());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failed requests only get the base callback's handling; no toast is shown
                        // here.
                        super.onError(call, response, e);
                    }
                });
    }
}
