/*
 * Shows a face-verification entry screen. The verify button checks the storage and camera
 * permissions, and only when both are held does it run the two SDK setup steps on the view model
 * and open the live-detection screen. The view model is fetched in initView and released in
 * onDestroy, so onDestroy relies on initView having run. The protocol view opens a dialog, and the
 * top bar's back button closes the screen.
 */
package com.solnenix.video.ui;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.camera.LiveHomeViewModel;
import com.solnenix.video.dialog.BogoFaceVerficationDialog;
import com.solnenix.videoline.base.BaseActivity;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 人脸识别界面
 */
public class BogoFaceVerificationActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_face_verification)
    TextView tv_face_verification;

    @BindView(R.id.tv_protocl)
    TextView tv_protocl;


    /**
     * Holds the view model that does the SDK authorization and setup; it is created in initView
     * and destroyed with the activity.
     */
    private LiveHomeViewModel model;




    // 所需的全部权限
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private final String TAG = BogoFaceVerificationActivity.class.getSimpleName();

    /**
     * Request code passed with the permission request so the system's answer can be matched to it.
     */
    private final int RC_PERMISSION = 101;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_face_verification;
    }

    @Override
    protected void initView() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(BogoFaceVerificationActivity.this);
        //白底黑字
        QMUIStatusBarHelper.setStatusBarLightMode(BogoFaceVerificationActivity.this);
        //model
        model = ViewModelProviders.of(this).get(LiveHomeViewModel.class);

        initToolBar();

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

    private void initToolBar() {
        // The activity itself is the listener, so the back button reaches onClick even though its
        // id is not in the @OnClick list.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("人脸验证")
                .setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Checks the two array entries by index, storage first and then camera; if either grant is
        // missing, both are requested together.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            // 已经全部拥有权限
            Log.e(TAG, "拥有权限");
            initSdk();
        } else {
            // 缺少权限时, 请求权限
            ActivityCompat.requestPermissions(this, permissions, RC_PERMISSION);
            Log.e(TAG, "暂无权限");
        }
    }

    /**
     * 初始化sdk
     */
    private void initSdk() {
        // The auth step must succeed before SDK setup is tried. Either failure shows a long toast
        // and stops without opening the next screen.
        if (!model.webankAuth()) {
            Toast.makeText(this, "授权失败，请检查文件", Toast.LENGTH_LONG).show();
            return;
        }
        if(!model.initSDK()) {
            Toast.makeText(this, "人脸SDK初始化失败", Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(new Intent(this, BogoLiveDetectionActivity.class));
    }


    @Override
    @OnClick({R.id.tv_protocl, R.id.tv_face_verification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_face_verification:
                checkPermission();
                break;
            case R.id.tv_protocl:
                new BogoFaceVerficationDialog(getNowContext()).show();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; model must be non-null here, which holds once initView has
        // run.
        model.destroy();
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
