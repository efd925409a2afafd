/*
 * A bottom sheet with share, copy-link and report actions for a video. The share title and text
 * come from ConfigModel's init data at construction; setVideo later supplies the title, image and
 * link, and showShare hands them to the OnekeyShare UI for one chosen platform. The WeChat,
 * Moments and QQ entries are shown or hidden by the init-data login switches, while QZone, copy
 * and report stay as laid out. All taps go through onClick, dispatched by view id.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.ReportActivity;
import com.solnenix.videoline.utils.ImageUtils;
import com.solnenix.videoline.utils.StringUtils;
import com.huijiashop.video.R;

import java.util.HashMap;

public class BogoVideoMoreDialog extends BottomSheetDialog implements View.OnClickListener {

    private View view;
    private Context context;
    /**
     * Chooses between link sharing (false) and sharing selectBitMap saved as an image file (true).
     */
    private boolean isImg = false;
    private String s_title;
    private String s_content;
    private String img;
    private LinearLayout mLlWeChat;
    private LinearLayout mLlPyq;
    private LinearLayout mLlQQ;
    private LinearLayout mLlQZone;
    private LinearLayout mLlDeleteVideo;
    /**
     * Set only through setVideo. It is used as the title link, the share link and the copied text.
     */
    private String shareUrl;
    private Bitmap selectBitMap;
    private LinearLayout llRepory;
    private String toUserID;

    public BogoVideoMoreDialog(@NonNull Context context) {
        super(context, R.style.dialogGift);
        this.context = context;
        init();
    }

    public BogoVideoMoreDialog(@NonNull Context context, String toUserID) {
        super(context, R.style.dialogGift);
        this.context = context;
        this.toUserID = toUserID;
        init();
    }

    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_more, null);
        // The width fills the parent and the height wraps the content, so hidden entries shrink
        // the sheet.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
        // initData runs after initView and fills s_title and s_content from config; a later
        // setVideo call overwrites s_title.
        initData();
    }

    private void initData() {
        s_title = ConfigModel.getInitData().getShare_title();
        s_content = ConfigModel.getInitData().getShare_content();
    }


    private void initView() {
        mLlWeChat = view.findViewById(R.id.ll_wechat);
        mLlPyq = view.findViewById(R.id.ll_pyq);
        mLlQQ = view.findViewById(R.id.ll_qq);
        mLlQZone = view.findViewById(R.id.ll_qzone);
        mLlDeleteVideo = view.findViewById(R.id.ll_delete);
        llRepory = view.findViewById(R.id.ll_repory);

        initItemShow();

        mLlWeChat.setOnClickListener(this);
        mLlPyq.setOnClickListener(this);
        mLlQQ.setOnClickListener(this);
        mLlQZone.setOnClickListener(this);

        llRepory.setOnClickListener(this);
        findViewById(R.id.ll_copy).setOnClickListener(this);


    }

    private void initItemShow() {
        // StringUtils.toInt converts the string flag. A value of 1 shows both WeChat and Moments;
        // any other number hides both.
        if (StringUtils.toInt(ConfigModel.getInitData().getOpen_login_wx()) == 1) {
            mLlWeChat.setVisibility(View.VISIBLE);
            mLlPyq.setVisibility(View.VISIBLE);
        } else {
            mLlWeChat.setVisibility(View.GONE);
            mLlPyq.setVisibility(View.GONE);
        }

        if (StringUtils.toInt(ConfigModel.getInitData().getOpen_login_qq()) == 1) {
            mLlQQ.setVisibility(View.VISIBLE);
        } else {
            mLlQQ.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Each id maps to one action, and the sheet stays open after any of them.
        switch (v.getId()) {
            case R.id.ll_wechat:
                showShare(Wechat.NAME);
                break;
            case R.id.ll_pyq:
                showShare(WechatMoments.NAME);
                break;
            case R.id.ll_qq:
                showShare(QQ.NAME);
                break;
            case R.id.ll_qzone:
                showShare(QZone.NAME);
                break;
            case R.id.ll_copy:
                clickCopyUrl();
                break;
            case R.id.ll_repory:
                // toUserID is null when the one-argument constructor was used.
                clickReport(toUserID);
                break;
            case R.id.ll_delete:
                clickDeleteVideo();
                break;
        }

    }

    private void clickReport(String userID) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("REPORT_USER_ID", userID);
        context.startActivity(intent);
    }

    private void clickDeleteVideo() {

    }

    private void clickCopyUrl() {

        // Uses the older android.text.ClipboardManager setText API; shareUrl is copied exactly as
        // held.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(shareUrl);
        ToastUtils.showLong("复制成功，可以发给朋友们了。");

    }

    private void showShare(String platformName) {
        OnekeyShare oks = new OnekeyShare();
        // A null name leaves the platform unset on OnekeyShare.
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.disableSSOWhenAuthorize();

        // Link mode: shareUrl serves as both the title link and the page link, img is passed as an
        // image URL, and s_content is the body text.
        if (!isImg) {
            oks.setTitle(s_title);
            oks.setTitleUrl(shareUrl);
            oks.setText(s_content);
            oks.setImageUrl(img);
            oks.setUrl(shareUrl);

        } else {
            // Image mode writes selectBitMap to a file through ImageUtils.saveUserQr and shares
            // that path.
            oks.setImagePath(ImageUtils.saveUserQr(context, selectBitMap));//设置分享图片
        }
        // Each callback builds a toast whose text has the platform's action code i appended.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast.makeText(getContext(), "onComplete" + i, Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(getContext(), "error" + i, Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(getContext(), "onCancel" + i, Toast.LENGTH_SHORT);
            }
        });
        oks.show(context);
    }

    /**
     * Call this before sharing or copying, since it supplies the link and image used there;
     * s_content keeps the config text.
     */
    public void setVideo(String s_title,String img,String shareUrl){
        this.s_title=s_title;
        this.shareUrl=shareUrl;
        this.img=img;
    }


}
