/*
 * Builds the settings screen as one grouped list of rows, each given a view id and each
 * registering this activity as its click listener, so onClick dispatches by id to navigation,
 * cache clearing, logout, language switching or an update check. initView reads the launching
 * intent, then initSet styles the status bar, adds the top bar's back button and assembles the
 * list. The update check and the shop entry each send an asynchronous Api request and act only
 * inside its success callback. The shop entry routes on the returned authentication status and
 * shop flag. Language switching rewrites the resource configuration, stores the choice, and
 * restarts the main activity in a fresh task.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.json.AppUpdateJson;
import com.solnenix.video.ui.BogoAuthConfrimInfoActivity;
import com.solnenix.video.ui.BogoAuthStatusActivity;
import com.solnenix.video.ui.BogoPartnerActivity;
import com.solnenix.video.ui.BogoUpdatePassActivity;
import com.solnenix.video.ui.BogoVerifiedOneActivity;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.video.ui.BogoWalletActivity;
import com.solnenix.videoline.R;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestUserCenterInfo;
import com.solnenix.videoline.json.jsonmodle.UserCenterData;
import com.solnenix.videoline.manage.RequestConfig;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.ui.common.Common;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.utils.CuckooSharedPreUtil;
import com.solnenix.videoline.utils.DataCleanManager;
import com.solnenix.videoline.utils.DialogHelp;
import com.solnenix.videoline.utils.StringUtils;
import com.solnenix.videoline.utils.UIHelp;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * onClick receives clicks from the top bar's back button and from every list row, because each of
 * them registers this activity as its listener. OnButtonClickListener is implemented so that the
 * activity can be passed to the update dialog configuration.
 */
public class SettingActivity extends BaseActivity implements OnButtonClickListener {
    /**
     * SettingActivity_ViewBinding assigns this field directly, so it has to stay non-private.
     */
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    private QMUIGroupListView groupListView;
    /**
     * Kept as a field so that onClick can refresh its detail text after the cache is cleared.
     */
    QMUICommonListItemView itemCache;
    private int sex;

    /**
     * Holds the data from the last successful requestUserShopAuth response and is overwritten on
     * each later success.
     */
    private UserCenterData userCenterData;
    private String state;

    @Override
    protected boolean hasTopBar() {
        // The layout supplies its own toolbar, which is bound to topBar.
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        groupListView = findViewById(R.id.groupListView);
        // state is null when the intent has no such extra.
        state = getIntent().getStringExtra("state");
        sex = getIntent().getIntExtra("sex", -1);   //性别 未设置则为-1

    }

    @Override
    protected void initSet() {
        // Light mode pairs with the translucent bar so that the status bar icons stay readable
        // over the light page.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initGroupList uses groupListView, which initView looks up, so that lookup must already
        // have run.
        initTopBar();
        initGroupList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    private void initTopBar() {
        // The button is given the id left_btn, which onClick handles by finishing the screen.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle(getString(R.string.setting)).setTextColor(getResources().getColor(R.color.black));
    }

    private void initGroupList() {
        QMUICommonListItemView wallet = groupListView.createItemView(getString(R.string.wallet));
        wallet.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        wallet.setId(R.id.wallet);
        wallet.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        QMUICommonListItemView shopManager = groupListView.createItemView(getString(R.string.shop_manager));
        shopManager.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        shopManager.setId(R.id.shop_manager);
        shopManager.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        QMUICommonListItemView updatePassword = groupListView.createItemView(getString(R.string.update_password));
        updatePassword.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        updatePassword.setId(R.id.update_password);
        updatePassword.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        QMUICommonListItemView taskCenter = groupListView.createItemView(getString(R.string.task_center));
        taskCenter.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        taskCenter.setId(R.id.task_center);
        taskCenter.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        QMUICommonListItemView accountCenter = groupListView.createItemView(getString(R.string.account_center));
        accountCenter.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        accountCenter.setId(R.id.account_center);
        accountCenter.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        QMUICommonListItemView customerService = groupListView.createItemView(getString(R.string.contact_custom_service));
        customerService.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        customerService.setId(R.id.custom_qq);
        customerService.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        //清理缓存
        itemCache = groupListView.createItemView(getString(R.string.clear_cache));
        itemCache.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemCache.setId(R.id.clear_cache);
        // The size text is computed once when the list is built, and the clear_cache branch of
        // onClick recomputes it.
        itemCache.setDetailText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        itemCache.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        //黑名单列表
        QMUICommonListItemView blackItem = groupListView.createItemView(getString(R.string.black_list));
        blackItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        blackItem.setId(R.id.sett_black);
        blackItem.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        //版本更新
        String strVersion = String.valueOf(AppUtils.getAppVersionCode());
        QMUICommonListItemView versionUpdateItem = groupListView.createItemView(getString(R.string.version_to_update));
        versionUpdateItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        versionUpdateItem.setDetailText(strVersion);
        versionUpdateItem.setId(R.id.version_update);
        versionUpdateItem.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        //关于
        QMUICommonListItemView aboutMeItem = groupListView.createItemView(getString(R.string.about_me));
        aboutMeItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        aboutMeItem.setId(R.id.sett_about_me);
        aboutMeItem.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        // 意见反馈
        QMUICommonListItemView feedbackItem  = groupListView.createItemView("意见反馈");
        feedbackItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        feedbackItem.setId(R.id.feed_back);
        feedbackItem.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        //退出登录
        QMUICommonListItemView loginOutItem = groupListView.createItemView(getString(R.string.login_out));
        loginOutItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        loginOutItem.setId(R.id.sett_login_out);
        loginOutItem.getTextView().setTextColor(getResources().getColor(R.color.text_333333));

        //设置自定义视频价格
        QMUICommonListItemView itemCustomVideoCoin = groupListView.createItemView(getString(R.string.set_call_mony));
        itemCustomVideoCoin.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemCustomVideoCoin.setId(R.id.sett_custom_video_coin);
        itemCustomVideoCoin.getTextView().setTextColor(getResources().getColor(R.color.white));

        //切换语言
        QMUICommonListItemView itemSwitchLang = groupListView.createItemView(getString(R.string.switch_language));
        itemSwitchLang.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemSwitchLang.setId(R.id.sett_switch_language);
        itemSwitchLang.getTextView().setTextColor(getResources().getColor(R.color.white));

        //上传日志
        QMUICommonListItemView itemUploadLog = groupListView.createItemView("上传日志");
        itemUploadLog.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemUploadLog.setId(R.id.upload_log);
        itemUploadLog.getTextView().setTextColor(getResources().getColor(R.color.white));

        //自定义打招呼语句
        QMUICommonListItemView itemSayHi = groupListView.createItemView("自定义打招呼话术");
        itemSayHi.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemSayHi.setId(R.id.set_custom_say_hi_msg);
        itemSayHi.getTextView().setTextColor(getResources().getColor(R.color.white));

        //联系方式
        QMUICommonListItemView contactSetting = groupListView.createItemView("设置联系方式");
        contactSetting.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        contactSetting.setId(R.id.setting_contact);
        contactSetting.getTextView().setTextColor(getResources().getColor(R.color.white));

        // Rows appear in the order they are added, and every added row's id needs a case in
        // onClick for a tap to do anything.
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(this)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(wallet, this)
                .addItemView(shopManager, this)
                .addItemView(updatePassword, this)
                .addItemView(customerService, this)
                .addItemView(itemCache, this)
                .addItemView(blackItem, this)
                .addItemView(versionUpdateItem, this)
                .addItemView(aboutMeItem, this)
                .addItemView(feedbackItem, this);
        section.addItemView(loginOutItem, this);

        // Nothing shows on screen until the section is attached to the list view.
        section.addTo(groupListView);
    }

    private void loginOut() {
        LoginUtils.doLoginOut(this);
    }

    /**
     * A shared Intent reused by onClick and by the request callbacks; each path assigns it again
     * before calling startActivity, so no earlier value carries over.
     */
    private Intent it;

    @Override
    public void onClick(View v) {
        // An id with no matching case falls through the switch and the click is ignored.
        switch (v.getId()) {
            case R.id.sett_about_me:
                WebViewActivity.openH5Activity(this, false, getString(R.string.about_me), RequestConfig.getConfigObj().getAboutUrl(), false);
                break;
            case R.id.clear_cache:
                // Clearing comes first so that the recomputed size on the next line reflects what
                // is left after the clear.
                DataCleanManager.clearAllCache(getApplicationContext());
                itemCache.setDetailText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                break;
            case R.id.sett_black:
                it = new Intent(this, BlackListActivity.class);
                startActivity(it);
                break;
            case R.id.sett_custom_video_coin:
                clickCustomVideoCoin();
                break;
            case R.id.sett_login_out:
                clickLoginOut();
                break;
            case R.id.custom_qq:
                openCustomServiceQQ();
                break;
            case R.id.sett_switch_language:
                clickSwitchLanguage();
                break;
            case R.id.upload_log:
                clickUploadLog();
                break;
            case R.id.feed_back:
                clickFeedback();
                break;
            case R.id.set_custom_say_hi_msg:
                clickSetCustomSayHiMsg();
                break;
            case R.id.version_update:
                showUpdateDialog();
                break;
            case R.id.wallet:
                it = new Intent(getNowContext(), BogoWalletActivity.class);
                startActivity(it);
                break;
            case R.id.shop_manager:
                // Type 1 selects the shop-entry routing inside requestUserShopAuth; this is the
                // only type passed anywhere in this class.
                requestUserShopAuth(1);
                break;
            case R.id.update_password:
                startActivity(new Intent(getNowContext(), BogoUpdatePassActivity.class));
                break;
            case R.id.setting_contact:
                it = new Intent(this,ContactSettingActivity.class);
                startActivity(it);
                break;
            case R.id.left_btn:
            // Both back-button ids close the screen in the same way.
            case R.id.all_backbtn:
                SettingActivity.this.finish();
                break;

        }
    }

    private void showUpdateDialog() {
        // All the work happens in onSuccess: the response is parsed and checked, and an update
        // download starts only when the server reports a newer version.
        Api.getVersion(new StringCallback() {

            @Override
            public void onSuccess(String data, Call call, Response response) {

                // Each check below returns silently: when the code is not 1, when there is no
                // android block, or when the version number is empty.
                AppUpdateJson json = new Gson().fromJson(data,AppUpdateJson.class);
                if(json.getCode() != 1){
                    return;
                }
                if(json.getData().getAndroid() == null){
                    return;
                }
                // The version number must be non-empty because it is converted with
                // StringUtils.toInt and compared with the fixed build number. A server value that
                // is not greater than that number ends the check with a toast.
                if(TextUtils.isEmpty(json.getData().getAndroid().getVersion_number())){
                    return;
                }
                // current version of this build
                if(2021120101 >= StringUtils.toInt(json.getData().getAndroid().getVersion_number())){
                    ToastUtils.showLong("没有可更新的版本~");
                    return;
                }
                // The download is a forced upgrade only when is_update equals 1. This activity is
                // registered as the button listener, but its onButtonClick body is empty.
                UpdateConfiguration configuration = new UpdateConfiguration()
                        //输出错误日志
                        .setEnableLog(true)
                        //下载完成自动跳动安装页面
                        .setJumpInstallPage(true)
                        //设置按钮的颜色
                        .setDialogButtonTextColor(Color.WHITE)
                        //设置是否显示通知栏进度
                        .setShowNotification(true)
                        //设置是否提示后台下载toast 默认true
                        .setShowBgdToast(false)
                        //设置强制更新
                        .setForcedUpgrade(json.getData().getAndroid().getIs_update() == 1)
                        //设置对话框按钮的点击监听
                        .setButtonClickListener(SettingActivity.this)
                        //设置下载过程的监听
                        .setOnDownloadListener(new OnDownloadListenerAdapter() {
                            @Override
                            public void downloading(int max, int progress) {

                                // The division is done in double to avoid integer truncation. For
                                // example, max 200 and progress 50 give 50 / 200.0 * 100 = 25. If
                                // max is 0, a positive progress casts to Integer.MAX_VALUE and a
                                // progress of 0 casts to 0.
                                int curr = (int) (progress / (double) max * 100.0);
                                Log.e("DownloadListener", String.valueOf(curr));
                            }
                        });

                // The version number string is used three ways: in the APK file name, as the
                // version name, and, parsed with StringUtils.toLong, as the version code. The
                // content is concatenated with an empty string, so a String is always passed, and
                // a null content becomes the text null.
                DownloadManager manager = DownloadManager.getInstance(SettingActivity.this);
                manager.setApkName("peiwan-"+json.getData().getAndroid().getVersion_number()+"-relase.apk")
                        .setApkUrl(json.getData().getAndroid().getUrl())
                        .setShowNewerToast(false)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setConfiguration(configuration)
                        .setApkVersionName(json.getData().getAndroid().getVersion_number())
                        .setApkSize("70")
                        .setApkVersionCode(StringUtils.toLong(json.getData().getAndroid().getVersion_number()))
                        .setApkDescription(""+json.getData().getAndroid().getContent())
                        .download();
            }
        });
    }
    /**
     * type selects the routing: 1 is the shop entry, 2 is the partner screen and 3 is real-name
     * verification. Every route first fetches fresh user data with uId and uToken, stores it in
     * userCenterData, and then decides from that data.
     */
    private void requestUserShopAuth(int type) {
        Api.getUserDataByMe(uId, uToken, new StringCallback() {

            @Override
            public void onSuccess(String data, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(data);
                if (jsonObj.getCode() == 1) {
                    userCenterData = jsonObj.getData();
                    if(type == 1){
                        // The statuses are compared as string literals, with "x".equals, so a null
                        // status matches no branch and does nothing. Under type 1: status 0 shows
                        // a toast and opens the confirm-info screen, 2 opens the status screen
                        // with status "2", -1 starts verification, 1 opens the shop web page, and
                        // any other value does nothing.
                        if ("0".equals(userCenterData.getUser_auth_status())) {
                            ToastUtil.toastShortMessage("认证信息审核中");
                            it = new Intent(getNowContext(), BogoAuthConfrimInfoActivity.class);
                            startActivity(it);
                        }else if("2".equals(userCenterData.getUser_auth_status())){
                            it = new Intent(getNowContext(), BogoAuthStatusActivity.class);
                            it.putExtra("status","2");
                            startActivity(it);
                        }else if("-1".equals(userCenterData.getUser_auth_status())){
                            it = new Intent(getNowContext(), BogoVerifiedOneActivity.class);
                            startActivity(it);
                            //跳转到认证页面
                        }else if("1".equals(userCenterData.getUser_auth_status())){
                            //跳转到商家页
                            if("1".equals(userCenterData.getIs_shop())){
                                // When is_shop is "1", the shop URL is opened; otherwise the
                                // apply-shop URL is opened. Both URLs get "?type=0" appended.
                                WebViewActivity.openH5Activity(getNowContext(), true, "",
                                        ConfigModel.getInitData().getApp_shop().getShop_url() + "?type=0", true);
                            }else{
                                WebViewActivity.openH5Activity(getNowContext(), true, "",
                                        ConfigModel.getInitData().getApp_shop().getApply_shop_url() + "?type=0", true);
                            }

                        }
                    }else if(type == 2){
                        // The partner screen opens only when is_shop is exactly "1"; any other
                        // value, null included, shows a toast instead.
                        if ("1".equals(userCenterData.getIs_shop())) {
                            it = new Intent(getNowContext(), BogoPartnerActivity.class);
                            startActivity(it);
                        }else{
                            ToastUtil.toastShortMessage("成为商家后可申请合伙人");
                        }
                    } else if(type == 3){
                        // Under type 3, status 0 reopens the confirm-info screen, status 2 only
                        // shows a toast, and any other value, null included, starts verification.
                        if ("0".equals(userCenterData.getUser_auth_status())) {
                            it = new Intent(getNowContext(), BogoAuthConfrimInfoActivity.class);
                            startActivity(it);
                        }else if("2".equals(userCenterData.getUser_auth_status())){
                            ToastUtil.toastShortMessage("已通过实名认证");
                        }else {
                            it = new Intent(getNowContext(), BogoVerifiedOneActivity.class);
                            startActivity(it);
                        }
                    }
                } else {
                    // Any code other than 1 shows the server's own message, and userCenterData
                    // stays unchanged.
                    showToastMsg(jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request leaves userCenterData as it was and opens no screen.
                ToastUtils.showLong("刷新用户数据失败!");
            }
        });
    }

    /**
     * Logout runs only from the positive button. The negative button and dismissing the dialog
     * leave the user logged in.
     */
    private void clickLoginOut() {
        new MaterialDialog.Builder(this)
                .content("是否退出登录？")
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        loginOut();
                    }
                })
                .show();
    }

    private void clickSetCustomSayHiMsg() {
        UIHelp.showCustomMsg(this);
    }

    private void clickFeedback() {
        // Feedback and the custom video price both open WealthDetailedActivity and are told apart
        // only by the int passed, 11 here and 10 there.
        WealthDetailedActivity.start(this, 11);
    }

    private void clickUploadLog() {
        // The file name comes from today's date in the default locale, in the yyyyMMdd pattern,
        // and the file is looked for at the root of /sdcard. If that file does not exist, a toast
        // is shown.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String logPath = "/sdcard/" + today + ".log";
        if (!new File(logPath).exists()) {
            ToastUtils.showLong("日志文件不存在！");
            return;
        }
    }

    private void clickSwitchLanguage() {
        // Index 0 selects simplified Chinese, and any other index selects traditional Chinese.
        DialogHelp.getSelectDialog(this, new String[]{"中文简体", "中文繁体"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == 0) {
                    switchLanguage("zh_simple");
                } else {
                    switchLanguage("zh_traditional");
                }
            }
        }).show();
    }

    private void openCustomServiceQQ() {
        Common.openCustomServiceQQ(this);
    }

    private void clickCustomVideoCoin() {
        WealthDetailedActivity.start(this, 10);
    }

    /**
     * A loading dialog is shown before the request, and both onSuccess and onError hide it before
     * their toast, so it does not stay on screen whichever way the request ends.
     */
    private void changeVideoCoin(String content) {
        showLoadingDialog(getString(R.string.loading_now_change));

        Api.doChangeVideoChargeCoin(uId, uToken, content, new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(data, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    showToastMsg(getString(R.string.change_success));
                } else {
                    showToastMsg(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
                showToastMsg(getString(R.string.change_fail));
            }
        });
    }

    private void clickChangeDoNotDisturbStatus(boolean isOpen) {
        showLoadingDialog(getString(R.string.loading_now_change));
        // The server gets 1 for on and 2 for off, but the cached user record stores "1" or "0". On
        // success the cached UserModel is updated and saved so the local flag matches the new
        // setting.
        Api.doRequestSetDoNotDisturb(isOpen ? 1 : 2, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(data, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    showToastMsg(getString(R.string.change_success));

                    UserModel userModel = SaveData.getInstance().getUserInfo();
                    userModel.setIs_open_do_not_disturb(isOpen ? "1" : "0");
                    SaveData.getInstance().saveData(userModel);
                } else {
                    showToastMsg(json.getMsg());
                }
            }
        });
    }

    /**
     * Only the two known keys are saved under "LANGUAGE". Any other value falls back to the
     * default locale and stores nothing.
     */
    private void switchLanguage(String language) {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();

        if (language.equals("zh_simple")) {
            conf.locale = Locale.SIMPLIFIED_CHINESE;
            CuckooSharedPreUtil.put(this, "LANGUAGE", "zh_simple");
        } else if (language.equals("zh_traditional")) {
            conf.locale = Locale.TRADITIONAL_CHINESE;
            CuckooSharedPreUtil.put(this, "LANGUAGE", "zh_traditional");
        } else {
            conf.locale = Locale.getDefault();
        }

        //应用用户选择语言
        res.updateConfiguration(conf, dm);

        // The restart is needed because screens that were already built keep their old strings;
        // the updated configuration only affects resources loaded after this point.
        finish();
        Intent intent = new Intent(this, BogoVideoMainActivity.class);
        //清空当前的Activity栈，并且重新启动一个Activity的实例，这样整个栈就是全新的，无其他多余存在的Activity了
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Required by OnButtonClickListener, which the update configuration registers; the empty body
     * means update dialog button presses run no extra code here.
     */
    @Override
    public void onButtonClick(int id) {

    }
}
