/*
 * Publishes a short video with an optional linked product and optional location. The launching
 * intent supplies the local video and cover paths, frame size and duration. The user adds a title,
 * may pick goods in BogoChooseGoodsActivity and may hide the city. clickPushVideo checks the title
 * and paths, uploadVideoStart sends both files, and on success requestAddShortVideo registers the
 * resulting URLs and closes the screen when the server answers with code 1. isOpenLocation is
 * shared between the address tap handler and requestAddShortVideo and decides whether coordinates
 * are sent.
 */
package com.solnenix.video.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.videoupload.TXUGCPublishTypeDef;
import com.solnenix.videoline.CuckooApplication;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestAddShortVideo;
import com.solnenix.videoline.ui.CuckooSmallVideoPlayerActivity;
import com.solnenix.videoline.utils.CuckooOSSFileUploadUtils;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BogoPushVideoNewActivity extends BaseActivity {
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_COVER_PATH = "VIDEO_COVER_PATH";
    public static final String VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String VIDEO_HEIGHT = "VIDEO_HEIGHT";
    /**
     * The duration comes from the caller; this screen does not measure the file.
     */
    public static final String VIDEO_DURATION = "VIDEO_DURATION";

    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_choose_goods)
    LinearLayout llChooseGoods;

    private String videoPath; //视频路径
    private String coverPath; // 封面路径
    private CuckooOSSFileUploadUtils cuckooOSSFileUploadUtils;
    private String title;
    /**
     * Request code that onActivityResult matches for the goods picker's answer.
     */
    private int goodsRequestCode = 21;
    private int price = 0;
    private int videoWidth;
    private int videoHeight;
    private int videoDuration;
    private long videoTime;
    /**
     * Set from the goods picker's result and sent with the add request; it stays null if nothing
     * was picked.
     */
    private String goodsId;
    /**
     * Stays -1 until a product is picked; it is sent to the picker together with goodsId each time
     * the picker opens.
     */
    private int goodsPosition = -1;
    /**
     * Starts true because initView calls openLocation, so the city is shown by default.
     */
    private boolean isOpenLocation = true;
    /**
     * Request code passed with the location permission prompt.
     */
    private static final int MY_PERMISSIONS_REQUEST = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_video;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        coverPath = getIntent().getStringExtra(VIDEO_COVER_PATH);
        videoHeight = getIntent().getIntExtra(VIDEO_HEIGHT, 0);
        videoWidth = getIntent().getIntExtra(VIDEO_WIDTH, 0);
        // Defaults to 0 when the caller puts no duration, and that 0 is what the server receives.
        videoDuration = getIntent().getIntExtra(VIDEO_DURATION, 0);
        iv_thumb.setImageBitmap(BitmapFactory.decodeFile(coverPath));
        // Fills the address label from the cached city at start, matching the initial true of
        // isOpenLocation.
        openLocation();
    }

    private void initToolBar() {
        // Passing this makes the activity the back button's listener; its onClick finishes the
        // screen on R.id.left_btn.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("发布短视频").setTextColor(getResources().getColor(R.color.black));
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        cuckooOSSFileUploadUtils = new CuckooOSSFileUploadUtils("tencent");
    }


    @OnClick({R.id.tv_push, R.id.iv_thumb, R.id.ll_choose_goods, R.id.tv_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_push:
                clickPushVideo();
                break;
            case R.id.iv_thumb:
                clickPlayerVideo();
                break;
            case R.id.ll_choose_goods:
                // The current goodsId and goodsPosition go to the picker each time it opens, and
                // its result replaces both.
                Intent intent = new Intent(getNowContext(), BogoChooseGoodsActivity.class)
                        .putExtra("goodsId", goodsId)
                        .putExtra("goodsPosition", goodsPosition);
                startActivityForResult(intent, goodsRequestCode);
                break;
            case R.id.tv_address:
                // When hidden, a tap shows the city again only if both location permissions are
                // already granted. Otherwise the permission prompt appears and the label keeps its
                // text. The flag follows the label, and requestAddShortVideo sends lat and lng
                // only while it is shown.
                if(!isOpenLocation){//为真打开
                    if(checkPermissionStatus()){
                      openLocation();
                      isOpenLocation = true;
                    }
                }else {
                   tvAddress.setText("不显示");
                   isOpenLocation = false;
                }
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /**
     * 检查定位权限
     */
    private boolean checkPermissionStatus() {

        // Both coarse and fine location must be granted. If either is missing, both are requested
        // together and false is returned at once, without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // The returned map is not used here; openLocation reads the location again right
            // after.
            CuckooApplication.getInstances().getLocation();
            return true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST);

            return false;
        }
    }

    /**
     * 打开地理位置
     */
    private void openLocation() {
        // An empty or absent city shows the no-location text instead of a blank label.
        String city = CuckooApplication.getInstances().getLocation().get("city");
        if (TextUtils.isEmpty(city)) {
            tvAddress.setText("暂无位置");
        } else {
            tvAddress.setText(city);
        }
    }



    /**
     * 上传视频
     */

    private void clickPushVideo() {

        // The title, then the cover path, then the video path must be non-empty; the first empty
        // one shows a toast and nothing is uploaded. The duration is not checked.
        title = et_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showLong("标题不能为空！");
            return;
        }

        if (TextUtils.isEmpty(coverPath)) {
            ToastUtils.showLong("封面文件路径错误！");
            return;
        }

        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showLong("视频文件路径错误！");
            return;
        }

        uploadVideoStart();



    }

    /**
     * 上传视频和封面文件
     */
    private void uploadVideoStart() {
        // The dialog stays up until onPublishComplete; progress updates are ignored.
        showLoadingDialog("正在上传文件...");
        Log.v("videoPath",videoPath);
        cuckooOSSFileUploadUtils.uploadVideoFileTencentOss(videoPath, coverPath, new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
                hideLoadingDialog();
                // A non-zero retCode is a failed upload: its message and code are shown and the
                // server is not told.
                if (txPublishResult.retCode != 0) {
                    ToastUtils.showLong("上传失败：" + txPublishResult.descMsg + " code:" + txPublishResult.retCode);
                    return;
                }
                requestAddShortVideo(txPublishResult.videoURL, txPublishResult.coverURL, txPublishResult.videoId);
            }
        });
    }

    /**
     * 告诉后台上传视频
     *
     * @param videoUrl 视频地址
     * @param coverUrl 封面地址
     */
    private void requestAddShortVideo(String videoUrl, String coverUrl, String videoId) {

        HashMap<String, String> loc = CuckooApplication.getInstances().getLocation();
        // Coordinates are sent only while the location label is shown. With isOpenLocation false
        // both are empty strings even if the map holds values, and a missing key also gives an
        // empty string.
        String lat = isOpenLocation && loc.get("lat") != null ? loc.get("lat") : "";
        String lng = isOpenLocation && loc.get("lng") != null ? loc.get("lng") : "";
        showLoadingDialog(getString(R.string.loading_now_upload_video));
        // No price is sent from this screen; goodsId may be null when no product was picked.
        Api.doAddShortVideo(uId, uToken, title, videoId, videoUrl, coverUrl, lat, lng, videoDuration, goodsId, videoWidth, videoHeight, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestAddShortVideo json = JsonRequestAddShortVideo.getJsonObj(s, JsonRequestAddShortVideo.class);
                // Only code 1 counts as success and closes the screen; other codes show the server
                // message and leave it open, and another push uploads both files again.
                if (json.getCode() == 1) {
                    showToastMsg(getString(R.string.upload_success));
                    finish();
                } else {
                    showToastMsg(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only hides the dialog; any other error handling is left to the StringCallback
                // base.
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 预览视频
     */

    private void clickPlayerVideo() {
        Intent intent = new Intent(this, CuckooSmallVideoPlayerActivity.class);
        // Local paths go under the URL extras, so the preview plays the file before it is
        // uploaded.
        intent.putExtra("VIDEO_URL", videoPath);
        intent.putExtra("COVER_URL", coverPath);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means a product was chosen; goodsPosition falls back to 0 if the picker
        // leaves it out.
        if (requestCode == goodsRequestCode && resultCode == 1) {
            goodsId = data.getStringExtra("goodsId");
            goodsPosition = data.getIntExtra("goodsPosition", 0);
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }
}
