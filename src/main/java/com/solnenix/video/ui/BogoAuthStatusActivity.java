/*
 * Shows the outcome of real-name verification, taken from the "status" intent extra, and lets the
 * user leave or start over. Extra "1" shows the success icon and text; every other value, null
 * included, shows the failure state. On the button, status "2" also sends deleteInfo before
 * closing, and a successful delete opens BogoVerifiedOneActivity to redo verification.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class BogoAuthStatusActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * Raw extra string, read once in initView and checked again on each button tap.
     */
    private String authStatus;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_auth_status;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        authStatus = getIntent().getStringExtra("status");
        if ("1".equals(authStatus)) {
            ivStatus.setImageResource(R.mipmap.icon_auth_success);
            tvStatus.setText("认证成功");
            tvBtn.setText("确定");
        } else {
            ivStatus.setImageResource(R.mipmap.icon_auth_error);
            tvStatus.setText("认证失败");
            tvBtn.setText("重新认证");

        }
        initToolBar();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @OnClick(R.id.tv_btn)
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.left_btn) {
            finish();
        } else if (viewId == R.id.tv_btn) {
            // Only "2" triggers deletion; a failure screen reached with any other value besides
            // "1" just closes. finish runs right away without waiting for the request, whose
            // callback then opens the first verification step if the server returns code 1.
            if ("2".equals(authStatus)) {
                deleteInfo();
            }
            finish();
        }
    }

    public void deleteInfo() {
        Api.deleteAuthInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase baseData = new Gson().fromJson(s, JsonRequestBase.class);
                if (baseData.getCode() == 1) {
                    startActivity(new Intent(getNowContext(), BogoVerifiedOneActivity.class));
                }
                // The server message is toasted whether or not the delete succeeded.
                ToastUtil.toastShortMessage(baseData.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void initToolBar() {
        // The back button shares onClick with the bound button, which tells them apart by
        // left_btn.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("认证结果").setTextColor(getResources().getColor(R.color.black));

    }
}
