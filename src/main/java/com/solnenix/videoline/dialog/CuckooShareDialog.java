/*
 * Bottom sheet that shares one link through ShareSDK's one-key share, or copies it to the
 * clipboard. Callers set the link and image before a tap, since each tap reads them at that
 * moment. Every tap, cancel included, closes the sheet.
 */
package com.solnenix.videoline.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.videoline.R;
import com.solnenix.videoline.modle.ConfigModel;

/**
 * Share sheet for a link: WeChat, Moments, QQ and QZone share the configured title and text with
 * the link and image; "copy" puts the link on the clipboard.
 */
public class CuckooShareDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Used as both the title link and the target link of a share, and as the copied text; null
     * until setShareUrl.
     */
    private String shareUrl;
    private String img;

    public CuckooShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_cuckoo_share);
        // One listener serves all six rows; onClick tells them apart by view id.
        for (int id : new int[]{R.id.ll_wechat, R.id.ll_pyq, R.id.ll_qq, R.id.ll_qzone, R.id.ll_copy, R.id.tv_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                share(Wechat.NAME);
                break;
            case R.id.ll_pyq:
                share(WechatMoments.NAME);
                break;
            case R.id.ll_qq:
                share(QQ.NAME);
                break;
            case R.id.ll_qzone:
                share(QZone.NAME);
                break;
            case R.id.ll_copy:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is plain text labelled "url"; the toast confirms the copy.
                clipboard.setPrimaryClip(ClipData.newPlainText("url", shareUrl));
                ToastUtils.showLong("复制成功，可以发给朋友们了。");
                break;
        }
        // Runs after every case, and also for tv_cancel, which has no case of its own.
        dismiss();
    }

    private void share(String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platform);
        // Title and text come from the configuration loaded at start and are the same for every
        // platform; only the link and image vary per dialog.
        oks.setTitle(ConfigModel.getInitData().getShare_title());
        oks.setTitleUrl(shareUrl);
        oks.setText(ConfigModel.getInitData().getShare_content());
        oks.setImageUrl(img);
        oks.setUrl(shareUrl);
        oks.show(getContext());
    }
}
