/*
 * Runs a face liveness check, then verifies the captured picture with the server. Each camera
 * preview frame is posted to a background handler thread and fed to the shared
 * FaceLiveActionManager, whose callback updates the prompt text and reports results. On a
 * successful result the preview pauses for two seconds, then the saved picture from
 * PicUtils.FACE_PIC_DIR is uploaded and its URL is sent to Api.faceVerify. The reply either closes
 * the screen, offers a count dialog for delete or retry, or opens BogoFaceStatusActivity. Preview
 * starts in onResume and stops in onPause, and the manager is stopped in onDestroy.
 */
package com.solnenix.video.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.camera.CameraUtils;
import com.solnenix.video.camera.FaceLiveActionManager;
import com.solnenix.video.camera.HandlerThreadUtil;
import com.solnenix.video.camera.PicUtils;
import com.solnenix.video.dialog.BogoFaceVerCountDialog;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequest;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.utils.CuckooOSSFileUploadUtils;
import com.solnenix.videoline.utils.FileUtil;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class BogoLiveDetectionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.tv_protocl)
    TextView tv_protocl;
    /**
     * Set from the first uploaded path in uploadFile and read by toVerify; it stays null until an
     * upload returns a path.
     */
    private String photoUrl;
    /**
     * Shared instance from getInstance(); the preview callback feeds it frames, its action
     * callback drives the UI, and onDestroy stops it.
     */
    private FaceLiveActionManager manager;
    CuckooOSSFileUploadUtils fileUploadUtils;
    /**
     * Background thread that receives the preview frames, so manager.start does not run on the
     * camera callback.
     */
    HandlerThreadUtil handlerThreadUtil;
    private ProgressDialog verifyingDialog;
    /**
     * Class-wide, so each new instance of this screen overwrites the action chosen by the previous
     * one.
     */
    public static String action;
    /**
     * Four entries, matching the bound passed to nextInt(4) at the end of initCamera.
     */
    private String[] actions = new String[]{"blink", "mouth", "shake", "nod"};

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_detection;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置透明状态栏和深色状态栏字体，初始化标题栏和相机
     */
    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        initCamera();
        fileUploadUtils = new CuckooOSSFileUploadUtils();
        // Empties the face picture folder, so the file that uploadFile later finds comes from this
        // screen's detection and not from an earlier run.
        FileUtil.deleteFile(PicUtils.FACE_PIC_DIR);
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        // The listener is the activity itself, so this click arrives in onClick under
        // R.id.left_btn.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
    }

    @Override
    protected void initSet() {

    }

    private void initCamera(){
        CameraUtils.calculateCameraPreviewOrientation(this);
        // 设置预览回调
        CameraUtils.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] bytes, Camera camera) {
                // The frame's byte array is queued on the background handler, so manager.start
                // runs there one posted frame at a time.
                handlerThreadUtil.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        manager.start(bytes);
                    }
                });
            }
        });
        handlerThreadUtil = new HandlerThreadUtil("UI_update");
        verifyingDialog = new ProgressDialog(this);
        verifyingDialog.setMessage("验证中，请稍等");
        manager = FaceLiveActionManager.getInstance();
        manager.setActionCallback(new FaceLiveActionManager.LiveActionCallback() {
            @Override
            public void onShowAction(final String title) {
                // new Handler() binds to the Looper of the thread calling onShowAction; the
                // manager is allowed to judge the action only 800 ms after the prompt is issued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        manager.setAction(true);
                    }
                },800);
                // View changes go through runOnUiThread because this callback is not tied to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_status.setTextColor(getResources().getColor(R.color.text_333333));
                        image_bg.setImageResource(R.mipmap.live_detection);
                        tv_status.setText(title);
                    }
                });
            }

            @Override
            public void onShowResult(final boolean success, final String msg, final String filename) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_status.setText(msg);
                        if(success){
                            tv_status.setTextColor(getResources().getColor(R.color.text_333333));
                            image_bg.setImageResource(R.mipmap.live_detection);
                            verifyingDialog.show();
                            // Preview stays stopped for the 2000 ms delay, so no new frames reach
                            // the manager while the verifying dialog shows.
                            CameraUtils.stopPreview();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    verifyingDialog.dismiss();
                                    // uploadFile opens its own loading dialog; preview and
                                    // detection restart at once and run alongside the upload.
                                    uploadFile(filename);
                                    CameraUtils.startPreview();
                                    manager.restart();
                                }
                            },2000);

                        }else{
                            // On failure only the background image is reset; the failure msg stays
                            // in tv_status.
                            image_bg.setImageResource(R.mipmap.live_detection);
                        }
                    }
                });
            }
        });
        // 随机选择动作
        action = actions[new Random().nextInt(4)];
    }
    /**
     * 上传检测图片，成功后进行校验
     */
    private void uploadFile(String fileName) {
        // The dialog opens before the existence check, so the early return has to hide it again.
        showLoadingDialog("正在校验...");
        File file = new File(PicUtils.FACE_PIC_DIR,fileName);
        if (!file.exists()) {
            ToastUtils.showLong("文件不存在");
            hideLoadingDialog();
            return;
        }
        List<File> files = new ArrayList<>();
        // A one-element list; the success callback reads only index 0 of the returned paths.
        files.add(new File(file.getPath()));
        fileUploadUtils.uploadFile(LiveConstant.IMG_DIR, files, new CuckooOSSFileUploadUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> resultPath) {
                // An empty path list counts as an upload error, so the dialog is hidden and no
                // verification is sent.
                if (resultPath.size() > 0) {
                    photoUrl = resultPath.get(0);
                    Log.v("photoUrl",photoUrl);
                    toVerify();
                } else {
                    hideLoadingDialog();
                    ToastUtils.showLong("图片上传错误！");
                }
            }
        });
    }

    /**
     * Sends photoUrl with the base class's uId and uToken; code 1 closes the screen, a positive
     * num shows the count dialog, and any other reply opens BogoFaceStatusActivity.
     */
    private void toVerify() {
        Api.faceVerify(uId,uToken,photoUrl, new StringCallback() {
            @Override
            public void onSuccess(String t, Call call, Response response) {
                hideLoadingDialog();
                JsonRequest jsonObj = new Gson().fromJson(t, JsonRequest.class);
                if (jsonObj.getCode()==1){
                    //关闭
                    finish();
                    ToastUtil.toastShortMessage(jsonObj.getMsg());
                }else if(jsonObj.getNum()>0){
                    BogoFaceVerCountDialog bogoFaceVerCountDialog = new BogoFaceVerCountDialog(getNowContext(),jsonObj.getNum());
                    bogoFaceVerCountDialog.setOnItemClick(new BogoFaceVerCountDialog.OnItemClick() {
                        @Override
                        public void onMenuClick(int position) {
                            // Position 0 deletes the stored auth info; any other position restarts
                            // detection for another attempt.
                            if(position==0){
                                deleteInfo();
                            }else{
                                manager.restart();
                            }
                        }
                    });
                    bogoFaceVerCountDialog.show();
                }else{
                    startActivity(new Intent(getNowContext(),BogoFaceStatusActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
                ToastUtils.showLong("网络错误");
            }
        });
    }

    /**
     * Uses the id and token from SaveData; the screen closes only when code is 1, otherwise the
     * server message is shown.
     */
    public void deleteInfo() {
        Api.deleteAuthInfo(SaveData.getInstance().getId(),SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String t, Call call, Response response) {
                JsonRequestBase jsonObj = new Gson().fromJson(t, JsonRequestBase.class);
                if (jsonObj.getCode()==1){
                    //关闭
                    finish();
                }else{
                    ToastUtil.toastShortMessage(jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtil.toastShortMessage("网络错误");
            }
        });
    }
    /**
     * 点击事件在这里执行
     */
    @Override
    @OnClick(R.id.tv_protocl)
    public void onClick(View view) {
        // left_btn comes from the listener set in initToolBar, and tv_protocl comes from the
        // @OnClick binding.
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_protocl:
                WebViewActivity.openH5Activity(getNowContext(),true,"",ConfigModel.getInitData().getApp_h5().getInvite_share_menu(),false);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Preview runs only while the screen is in the foreground: it starts here and stops in
        // onPause.
        CameraUtils.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraUtils.stopPreview();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止检测
        manager.stop();
    }
    @Override
    protected void initPlayerDisplayData() {

    }
}
