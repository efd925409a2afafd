/*
 * Shows the face-verification status with two actions, and both first delete the stored
 * verification record on the server. Re-upload then opens BogoVerifiedOneActivity, while cancel
 * just closes the screen. The screen closes only after the server returns code 1; otherwise it
 * stays open and shows a toast.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BogoFaceStatusActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_face_verification_status;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);        // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
    }

    private void initToolBar() {
        // The back button is registered here, not through @OnClick, and reaches onClick through
        // its left_btn id.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("人脸验证").setTextColor(getResources().getColor(R.color.black));
    }


    @OnClick({R.id.tv_reupload, R.id.tv_cancle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_reupload:
                deleteInfo(0);
                break;
            case R.id.tv_cancle:
                deleteInfo(1);
                break;
        }
    }

    /**
     * type 0 means re-upload and 1 means cancel. Any value other than 0 behaves like cancel.
     */
    public void deleteInfo(int type) {
        Api.deleteAuthInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                JsonRequestBase jsonRequestBase = new Gson().fromJson(data, JsonRequestBase.class);
                if (jsonRequestBase.getCode() == 1) {
                    // The next screen starts before finish(), so it takes this screen's place.
                    if (type == 0)
                        startActivity(new Intent(getNowContext(), BogoVerifiedOneActivity.class));
                    finish();
                } else {
                    ToastUtil.toastShortMessage(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network failure the screen stays open and a generic error toast is shown.
                super.onError(call, response, e);
                ToastUtil.toastShortMessage("网络错误");
            }
        });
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

    @Override
    protected Context getNowContext() {
        return this;
    }
}
