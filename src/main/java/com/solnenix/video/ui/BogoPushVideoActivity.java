/*
 * Lets the user publish a recorded video. It reads the local video and cover paths and the frame
 * size from the launching intent, and collects a title, an optional topic and a price.
 * clickPushVideo checks the inputs and the duration limit, then uploads both files. The upload's
 * completion callback calls requestAddShortVideo, which closes the screen once the server answers
 * with code 1. topicId is filled from the topic picker's result and price from a price event, so
 * both must arrive before the push tap to be sent.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.dialog.BogoVideoSetPriceDialog;
import com.solnenix.video.event.BogoSetVideoPriceEvent;
import com.solnenix.video.model.VideoTopicModel;
import com.solnenix.video.videoupload.TXUGCPublishTypeDef;
import com.solnenix.videoline.CuckooApplication;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestAddShortVideo;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.CuckooSmallVideoPlayerActivity;
import com.solnenix.videoline.utils.CuckooOSSFileUploadUtils;
import com.solnenix.videoline.utils.InputMethodUtils;
import com.solnenix.videoline.utils.StringUtils;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BogoPushVideoActivity extends BaseActivity{
    /**
     * Intent extra keys read in initView; callers put the local file paths and the frame size
     * under these names.
     */
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_COVER_PATH = "VIDEO_COVER_PATH";
    public static final String VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String VIDEO_HEIGHT = "VIDEO_HEIGHT";


    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_topic_name)
    TextView tv_topic_name;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_video_price)
    TextView tv_video_price;

    private String videoPath; //视频路径
    private String coverPath; // 封面路径
    /**
     * Duration in milliseconds as measured by MediaPlayer in clickPushVideo; it is sent with the
     * add request and stays 0 if measuring fails.
     */
    private long videoTime;
    private CuckooOSSFileUploadUtils cuckooOSSFileUploadUtils;
    /**
     * Set only by onActivityResult from the topic picker; it stays null when no topic was chosen
     * and is sent as is.
     */
    private String topicId;
    private String title;
    /**
     * Request code 17, which onActivityResult matches to recognise the topic picker's answer.
     */
    private int topicRequestCode = 0x11;
    /**
     * Parsed price from the last BogoSetVideoPriceEvent; it is 0 until one arrives, and
     * requestAddShortVideo maps 0 to priceStatus 1.
     */
    private int price = 0;
    private int videoWidth;
    private int videoHeight;


    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_push;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("发布视频").setTextColor(getResources().getColor(R.color.white));
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        coverPath = getIntent().getStringExtra(VIDEO_COVER_PATH);
        videoHeight = getIntent().getIntExtra(VIDEO_HEIGHT,0);
        videoWidth = getIntent().getIntExtra(VIDEO_WIDTH,0);
        // decodeFile returns null for a missing or undecodable file, which leaves the thumbnail
        // empty instead of throwing.
        iv_thumb.setImageBitmap(BitmapFactory.decodeFile(coverPath));

    }

    @Override
    protected void initSet() {
        // Registers onSetVideoPrice, so price events posted while this activity is registered
        // update price and its label.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // clickPushVideo uses this helper, so it must be created before any push tap.
        cuckooOSSFileUploadUtils = new CuckooOSSFileUploadUtils("tencent");
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @OnClick({R.id.btn_push, R.id.iv_thumb, R.id.rl_sel_topic, R.id.ll_edit,R.id.rl_sel_price})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_push:
                clickPushVideo();
                break;
            case R.id.iv_thumb:
                clickPlayerVideo();
                break;
            case R.id.rl_sel_topic:
                clickSelectTopic();
                break;
            case R.id.ll_edit:
                InputMethodUtils.toggleSoftKeyboardState(getNowContext());
                break;
            case R.id.rl_sel_price:
                clickSelectPrice();
                break;
        }
    }

    /**
     * 上传视频
     */

    private void clickPushVideo() {

        // Checks run in the order title, cover path, video path; the first empty one shows a toast
        // and stops the push with nothing uploaded.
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


        // Reset first so that a failed measurement below sends 0 and not a duration left from an
        // earlier attempt.
        videoTime = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(videoPath);
            mp.prepare();
            videoTime = mp.getDuration();

            // getDuration is in milliseconds, the limit is in whole seconds, and the integer
            // division truncates. For example, 65400 ms gives 65, which is rejected against a
            // limit of 60 but accepted against a limit of 65.
            if((videoTime/1000)>StringUtils.toInt(ConfigModel.getInitData().getUpload_short_video_time_limit())){
                ToastUtils.showLong("视频长度超过"+ConfigModel.getInitData().getUpload_short_video_time_limit()+"秒");
                // Returning from inside try still runs the finally block, so the player is
                // released on this path too.
                return;
            }

        } catch (IOException e) {
            // On an IOException the duration stays 0, the limit check is skipped and the upload
            // still goes ahead.
            e.printStackTrace();
        } finally {
            mp.release();
        }

        // The dialog stays up until onPublishComplete; the progress callback is empty, so no
        // percentage is shown.
        showLoadingDialog("正在上传文件...");
        cuckooOSSFileUploadUtils.uploadVideoFileTencentOss(videoPath, coverPath, new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult txPublishResult) {
                hideLoadingDialog();
                // A non-zero retCode means the upload failed; its message and code are shown and
                // no server request is made.
                if (txPublishResult.retCode != 0) {
                    ToastUtils.showLong("上传失败：" + txPublishResult.descMsg + " code:" + txPublishResult.retCode);
                    return;
                }
                // The loading dialog was just hidden; requestAddShortVideo opens a new one for the
                // server call.
                requestAddShortVideo(txPublishResult.videoURL,txPublishResult.coverURL,txPublishResult.videoId);
            }
        });


    }

    /**
     * 告诉后台上传视频
     * @param videoUrl 视频地址
     * @param coverUrl 封面地址
     */
    private void requestAddShortVideo(String videoUrl,String coverUrl,String videoId) {

        // A missing lat or lng key is sent as an empty string, not null.
        HashMap<String, String> loc = CuckooApplication.getInstances().getLocation();
        String lat = loc.get("lat") != null ? loc.get("lat") : "";
        String lng = loc.get("lng") != null ? loc.get("lng") : "";
        // priceStatus is 2 for a paid video and 1 for a free one: a price of 5 gives 2, the
        // default 0 gives 1. The price itself is sent as a string alongside it.
        int priceStatus = StringUtils.toInt(price)>0?2:1;

        showLoadingDialog(getString(R.string.loading_now_upload_video));
        Api.doUploadVideo(uId, uToken, priceStatus,String.valueOf(price), title,videoId, videoUrl, coverUrl, lat, lng, videoTime, topicId,videoWidth,videoHeight, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestAddShortVideo json = JsonRequestAddShortVideo.getJsonObj(s, JsonRequestAddShortVideo.class);
                // Only code 1 counts as success and closes the screen; any other code shows the
                // server's message and leaves the screen open, and a new push tap uploads both
                // files again.
                if (json.getCode() == 1) {
                    showToastMsg(getString(R.string.upload_success));
                    finish();
                } else {
                    showToastMsg(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the dialog is handled here; any other error handling is left to the
                // StringCallback base.
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }


    /**
     * 设置视频价格回调
     * @param event 价格事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetVideoPrice(BogoSetVideoPriceEvent event){
        // The label shows the event's price text as given, while price keeps the parsed value that
        // requestAddShortVideo sends.
        price = StringUtils.toInt(event.getPrice());
        tv_video_price.setText(event.getPrice());
    }

    private void clickSelectPrice(){
        // Only shows the dialog; price and its label change later in onSetVideoPrice when a
        // BogoSetVideoPriceEvent arrives.
        new    BogoVideoSetPriceDialog(this).show();
    }

    private void clickSelectTopic(){
        Intent intent = new Intent(this,BogoSelTopicActivity.class);
        startActivityForResult(intent,topicRequestCode);
    }

    /**
     * 预览视频
     */

    private void clickPlayerVideo(){
        Intent intent = new Intent(this, CuckooSmallVideoPlayerActivity.class);
        // The local file paths go under the player's URL extras, so the preview plays the file
        // before it is uploaded.
        intent.putExtra("VIDEO_URL", videoPath);
        intent.putExtra("COVER_URL", coverPath);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 marks a chosen topic. The picker returns the whole VideoTopicModel under
        // the TOPIC_ID key, and both the id and the display name are taken from it.
        if(requestCode == topicRequestCode && resultCode ==  1 ){
           VideoTopicModel videoTopicModel =  data.getParcelableExtra(BogoSelTopicActivity.TOPIC_ID);
            topicId = videoTopicModel.getId();
            tv_topic_name.setText(videoTopicModel.getName());
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }
}
