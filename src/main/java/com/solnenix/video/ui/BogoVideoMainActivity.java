/*
 * Runs the app's main screen: five bottom tabs over a view pager, an update check on start, and
 * the flow for publishing a video. initView builds the fragments and tabs, records the selected
 * tab in LiveConstant.tab_select_pos, and broadcasts tab changes on EventBus. initSet registers
 * for events that arrive from elsewhere: upload requests trigger a server permission check, then
 * either the gallery picker or the recorder. A picked or recorded video passes through
 * toPushVideoPage, which makes a thumbnail and opens the publish screen. onDestroy unregisters
 * from EventBus.
 */
package com.solnenix.video.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.bgvideorecord.lky.bgvideorecord.Constant;
import com.bgvideorecord.lky.bgvideorecord.event.BogoVideoPushEvent;
import com.bgvideorecord.lky.bgvideorecord.record.RecordVideoActivity;
import com.bgvideorecord.lky.bgvideorecord.record.bean.MusicBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.dialog.BogoMainSelectBottomDialog;
import com.solnenix.video.event.BogoOnBottomTabChangeEvent;
import com.solnenix.video.event.BogoUploadVideoEvent;
import com.solnenix.video.event.BogoVideoBeginEvent;
import com.solnenix.video.frag.BogoIndexMidFragment;
import com.solnenix.video.frag.BogoIndexTabMsgFragment;
import com.solnenix.video.frag.BogoIndexVideoFragment;
import com.solnenix.video.fragment.BogoHomeShopFragment;
import com.solnenix.video.json.AppUpdateJson;
import com.solnenix.video.utils.BogoVideoPlayerUtils;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.adapter.FragAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.fragment.BogoCustomModeMineFragment;
import com.solnenix.videoline.helper.ImageUtil;
import com.solnenix.videoline.json.JsonRequest;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.PushDynamicActivity;
import com.solnenix.videoline.utils.StringUtils;
import com.solnenix.videoline.widget.NoScrollViewPager;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BogoVideoMainActivity extends BaseActivity implements PermissionUtils.OnPermissionListener, OnButtonClickListener {
    /**
     * Pages in the same order as the tabs added in initView; the pager shows the fragment whose
     * index matches the tab index.
     */
    private List<Fragment> fragmentList;
    private static final int REQUEST_PERMISSION = 0;
    @BindView(R.id.main_tab_segment)
    QMUITabSegment mainTabSegment;
    @BindView(R.id.main_view_page)
    NoScrollViewPager mainViewPage;
    /**
     * File names joined to Constant.PIC_FILE to form the local music and video paths used by the
     * record flow.
     */
    private final String LOCAL_MUSIC_NAME = "RISE.mp3";
    private final String LOCAL_VIDEO_NAME = "RBB.mp4";

    private String mLocalMusicPath = Constant.PIC_FILE + File.separator + LOCAL_MUSIC_NAME;
    private String mLocalVideoPath = Constant.PIC_FILE + File.separator + LOCAL_VIDEO_NAME;


    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_main;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected boolean isRegEvent() {
        return false;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent so the content draws beneath it.
        QMUIStatusBarHelper.translucent(BogoVideoMainActivity.this);//沉浸式状态栏
        {
            fragmentList = new ArrayList<>();
            fragmentList.add(new BogoIndexVideoFragment());
            fragmentList.add(new BogoHomeShopFragment());
            fragmentList.add(new BogoIndexMidFragment());
            fragmentList.add(new BogoIndexTabMsgFragment());
            fragmentList.add(new BogoCustomModeMineFragment());
        }
        mainTabSegment.addTab(new QMUITabSegment.Tab(getResources().getDrawable(R.drawable.main_index_unchecked)
                , getResources().getDrawable(R.drawable.main_index_checked), getString(R.string.index), false, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(getResources().getDrawable(R.drawable.main_more_unchecked)
                , getResources().getDrawable(R.drawable.main_more_checked), "商城", false, true));
        // The third tab has no icons and no text, so the tab count still matches fragmentList
        // while that slot shows the middle fragment.
        mainTabSegment.addTab(new QMUITabSegment.Tab(null, null, null, false, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(getResources().getDrawable(R.drawable.main_find_unchecked)
                , getResources().getDrawable(R.drawable.main_find_checked), getString(R.string.message), false, true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(getResources().getDrawable(R.drawable.main_mine_unchecked)
                , getResources().getDrawable(R.drawable.main_mine_checked), getString(R.string.me), false, true));
        mainViewPage.setAdapter(new FragAdapter(getSupportFragmentManager(), fragmentList));
        mainTabSegment.setTabTextSize(ConvertUtils.dp2px(12));
        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.main_tab_select));
        // Passing false keeps the titles given to addTab rather than taking them from the pager
        // adapter.
        mainTabSegment.setupWithViewPager(mainViewPage, false);
        // Reset to the first tab on each initView; other code reads this shared static, for
        // example onVideoBeginEvent.
        LiveConstant.tab_select_pos = 0;
        // Each tab click stores the new index before posting the event, so subscribers that read
        // LiveConstant.tab_select_pos see the new tab.
        mainTabSegment.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int tab_select_pos) {
                LiveConstant.tab_select_pos = tab_select_pos;
                BogoOnBottomTabChangeEvent event = new BogoOnBottomTabChangeEvent();
                EventBus.getDefault().post(event);
            }
        });
        // Sends the version request last, after the tabs and pager are set up.
        showUpdateDialog();
    }

    private void showUpdateDialog() {
        Api.getVersion(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AppUpdateJson appUpdateJson = new Gson().fromJson(s, AppUpdateJson.class);
                // Returns without prompting when the response code is not 1, the Android block is
                // absent, or its version number is empty.
                if (appUpdateJson.getCode() == 1) {
                    if (appUpdateJson.getData().getAndroid() == null) return;
                    if (!TextUtils.isEmpty(appUpdateJson.getData().getAndroid().getVersion_number())) {
                        // 仅当服务端版本号大于当前版本号时提示更新
                        if (2021120101 < StringUtils.toInt(appUpdateJson.getData().getAndroid().getVersion_number())) {
                            // Forced upgrade is on only when is_update is 1; any other value makes
                            // the update optional.
                            UpdateConfiguration configuration = new UpdateConfiguration()
                                    .setEnableLog(true)
                                    .setJumpInstallPage(true)
                                    .setDialogButtonTextColor(Color.WHITE)
                                    .setShowNotification(true)
                                    .setShowBgdToast(false)
                                    .setForcedUpgrade(appUpdateJson.getData().getAndroid().getIs_update() == 1)
                                    .setButtonClickListener(BogoVideoMainActivity.this)
                                    .setOnDownloadListener(new OnDownloadListenerAdapter() {
                                        @Override
                                        public void downloading(int max, int progress) {
                                            // Logs progress as a whole percent: max 200 and
                                            // progress 50 give 50/200.0*100 = 25.
                                            Log.e("DownloadListener", (int) ((progress / (double) max) * 100) + "");
                                        }
                                    });
                            // The server's version string becomes part of the file name, the
                            // version name, and, parsed as a long, the version code.
                            DownloadManager.getInstance(BogoVideoMainActivity.this)
                                    .setApkName("HuiMaimai-" + appUpdateJson.getData().getAndroid().getVersion_number() + "-relase.apk")
                                    .setApkUrl(appUpdateJson.getData().getAndroid().getUrl())
                                    .setShowNewerToast(false)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setConfiguration(configuration)
                                    .setApkVersionName(appUpdateJson.getData().getAndroid().getVersion_number())
                                    .setApkSize("70")
                                    .setApkVersionCode(StringUtils.toLong(appUpdateJson.getData().getAndroid().getVersion_number()))
                                    .setApkDescription(appUpdateJson.getData().getAndroid().getContent() + "")
                                    .download();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    @OnClick({R.id.iv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                clickRecord();
                break;
        }
    }

    //MARK: - 点击录制按钮
    private void clickRecord() {
        // The bottom dialog presents the publishing choices; the choice comes back here as a
        // BogoUploadVideoEvent handled by onUploadVideo.
        BogoMainSelectBottomDialog dialog = new BogoMainSelectBottomDialog(getNowContext());
        dialog.show();
    }


    private void clickSelectVideo() {
        // A runtime permission check applies only from API 23; older versions go straight to the
        // gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // This activity is the listener, so a grant comes back through
                // onPermissionGranted, which calls this method again; the check then passes and
                // the gallery opens.
                PermissionUtils.requestPermissions(this,
                        REQUEST_PERMISSION,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        this);
            } else {
                // Opens the video-only gallery in single-selection mode; 0xbc is the request code
                // that onActivityResult checks for.
                PictureSelector.create(BogoVideoMainActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(0xbc);
            }
        } else {
            PictureSelector.create(BogoVideoMainActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(0xbc);
        }
    }

    private void clickDynamic() {
        Intent intent = new Intent(getNowContext(), PushDynamicActivity.class);
        startActivity(intent);
    }

    private void clickRecordVideo() {
        // Opens the recording screen 1000 ms later, on the looper of the thread that calls this
        // method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MusicBean musicBean = new MusicBean();
                musicBean.setMusicId(1);
                musicBean.setUrl(mLocalMusicPath);
                musicBean.setLocalPath(mLocalMusicPath);
                musicBean.setName(LOCAL_MUSIC_NAME);
                Intent intent = new Intent(getNowContext(), RecordVideoActivity.class);
                startActivity(intent);
            }
        }, 1000);
    }

    @Override
    protected void initPlayerDisplayData() {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoBeginEvent(BogoVideoBeginEvent event) {
        // Stops playback when a video starts while a tab other than the first is selected and
        // LiveConstant.is_in_player_activity is not 1.
        if (LiveConstant.tab_select_pos != 0 && LiveConstant.is_in_player_activity != 1) {
            BogoVideoPlayerUtils.getInstance().stopPlayer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSimpleRecordComplete(BogoVideoPushEvent event) {
        // The duration arrives as a string; Integer.parseInt throws NumberFormatException if it is
        // not a plain integer.
        toPushVideoPage(event.getVideoUrl(), Integer.parseInt(event.getVideo_duration()));
    }


    //MARK: - [回调]选择视频返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result with the gallery request code 0xbc is handled; a cancelled pick
        // does nothing.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            if (requestCode == 0xbc) {
                selectList = PictureSelector.obtainMultipleResult(data);
                Log.v("getDuration", "" + selectList.get(0).getDuration());
                // The duration is in milliseconds and integer-divided to seconds before the
                // comparison with the configured limit: with a limit of 60, 65000 ms gives 65 and
                // is rejected, while 60999 ms gives 60 and passes.
                if (selectList.get(0).getDuration() / 1000 > StringUtils.toInt(ConfigModel.getInitData().getUpload_short_video_time_limit())) {
                    ToastUtils.showLong("视频长度超过" + ConfigModel.getInitData().getUpload_short_video_time_limit() + "秒");
                    return;
                }
                LogUtils.i("选择视频");
                // Publishes only the first selected item, with its duration converted to whole
                // seconds.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    toPushVideoPage(media.getPath(), (int) (media.getDuration() / 1000));
                }
            }
        }
    }

    private void toPushVideoPage(String videoPath, int duration) {
        Intent intent = null;
        // Nothing is started when no thumbnail can be made, so an unreadable video leaves the user
        // on this screen.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap != null) {
            // The thumbnail is saved under a name built from the current time in milliseconds, and
            // that file becomes the cover.
            File file = ImageUtil.getSaveFile(bitmap, String.valueOf(System.currentTimeMillis()));
            intent = new Intent(this, BogoPushVideoNewActivity.class);
            intent.putExtra(BogoPushVideoNewActivity.VIDEO_PATH, videoPath);
            // The thumbnail's height and width are sent as the video dimensions.
            intent.putExtra(BogoPushVideoNewActivity.VIDEO_HEIGHT, bitmap.getHeight());
            intent.putExtra(BogoPushVideoNewActivity.VIDEO_WIDTH, bitmap.getWidth());
            intent.putExtra(BogoPushVideoNewActivity.VIDEO_DURATION, duration);
            Log.v("VIDEO_HEIGHT", "" + bitmap.getHeight());
            Log.v("VIDEO_WIDTH", "" + bitmap.getWidth());
            // If the canonical path cannot be resolved, the cover extra is left out, but the
            // publish screen still opens.
            try {
                intent.putExtra(BogoPushVideoNewActivity.VIDEO_COVER_PATH, file.getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideo(BogoUploadVideoEvent event) {
        // Type 0 means pick from the gallery and type 2 means post a dynamic, which skips the
        // server check; any other type goes through the check and then to the recorder.
        if (event.getType() == 0) {//选择视频
            isCanUpload(0);
        } else if (event.getType() == 2) {//发布动态
            // Opens the dynamic posting screen directly.
            clickDynamic();
        } else {//录制
            isCanUpload(3);
        }

    }

    private void isCanUpload(int type) {
        // Asks the server, with the current user id and token, whether this user may upload; only
        // code 1 continues, and the type passed in picks the next step.
        Api.IsCanUploadVideo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest result = new Gson().fromJson(s, JsonRequest.class);
                // Type 0 opens the gallery; any other type, including the 3 used above, opens the
                // recorder.
                if (result.getCode() == 1) {
                    if (type == 0) {
                        clickSelectVideo();
                    } else {
                        clickRecordVideo();
                    }
                } else {
                    ToastUtil.toastShortMessage(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing, so this activity stays
        // alive in the background.
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initSet.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onButtonClick(int id) {
    }

    /**
     * 权限回调
     */
    @Override
    public void onPermissionGranted() {
        // Runs the same entry point again; the permission check now passes and the gallery opens.
        clickSelectVideo();
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {
        ToastUtils.showLong(R.string.not_have_permission);
    }
}
