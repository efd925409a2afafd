/*
 * Invite screen that shows the user's invite code, which is their user id, a QR code of the
 * download link carrying that code, and a share button. initView sets up the status bar and top
 * bar, creates the main-thread Handler and starts QR generation on a background thread. That
 * thread stores the bitmap in a field and posts updateRunnable to draw it. onDestroy removes
 * pending posts and nulls the handler. Tapping the invite image opens a share dialog for the same
 * link, and the toolbar's back button closes the screen.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.dialog.CuckooShareDialog;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.utils.QRCodeUtil;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class BogoInviteFriendActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.iv_Qcode)
    ImageView ivQcode;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    /**
     * Created in initView on the main thread, so anything posted through it runs there. It is null
     * before initView and after onDestroy.
     */
    Handler handler;
    /**
     * The QR worker thread writes this before it posts updateRunnable, which reads it.
     */
    Bitmap bitmap;
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // 在主线程中显示生成的二维码
            ivQcode.setImageBitmap(bitmap);
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        // The handler must exist before initQrCode starts the thread; if it were null, the worker
        // would skip the post and the QR code would never be shown.
        handler = new Handler();
        // The invite code shown is uId itself.
        tvInviteCode.setText("我的邀请码：" + uId);
        initQrCode();
        initInfo();
    }

    public void initInfo() {
        Api.getInviteInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @OnClick({R.id.iv_invite})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.iv_invite:
                CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(getNowContext());
                // The shared link is the download URL plus an invite_code query carrying uId, the
                // same text the QR code encodes. For example, uId 1001 gives
                // download_url?invite_code=1001.
                cuckooShareDialog.setShareUrl(ConfigModel.getInitData().getApp_shop().getDownload_url() + "?invite_code=" + uId);
                cuckooShareDialog.setImg(ConfigModel.getInitData().getSystem_log());
                cuckooShareDialog.show();
                break;
        }
    }

    private void initToolBar() {
        // The listener is this activity, so a tap on the back button arrives in onClick under
        // left_btn.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("邀请好友").setTextColor(getResources().getColor(R.color.black));
    }

    public void initQrCode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Builds the 200 by 200 bitmap off the main thread. It reaches the screen only
                // through the main-thread handler.
                bitmap = QRCodeUtil.createQRCodeBitmap(ConfigModel.getInitData().getApp_shop().getDownload_url() + "?invite_code=" + uId, 200, 200);
                // 页面可能已销毁，此时 handler 为 null
                Handler mainHandler = handler;
                if (mainHandler != null) {
                    mainHandler.post(updateRunnable);
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // removeCallbacks drops an updateRunnable still waiting in the queue. Nulling the
            // handler then makes the worker skip its post if it finishes later.
            handler.removeCallbacks(updateRunnable);
            handler = null;
        }
    }
}
