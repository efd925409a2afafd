/*
 * Compose-and-publish screen. The pick label opens a multi-image gallery whose results accumulate
 * in images, capped at nine. Any other registered click, which is the top bar's publish button,
 * publishes. With no images the text is sent with an empty image string; otherwise the images go
 * through CuckooOSSFileUploadUtils first, and their urls, joined by commas, are sent with the
 * text. The loading dialog opened before the upload is closed in the upload's shortfall branch or
 * in push's callbacks.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.utils.CuckooOSSFileUploadUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Publishes a dynamic: a text and up to nine picked images, uploaded before the text is sent.
 */
public class PushDynamicActivity extends BaseActivity {

    private static final int PICK_IMAGES = 1;
    private static final int MAX_IMAGES = 9;

    /**
     * Images picked across several gallery visits. Their order here is the order of the uploaded
     * urls.
     */
    private final List<LocalMedia> images = new ArrayList<>();
    private EditText etContent;
    private TextView tvPick;

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_dynamic;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("发布动态");
        getTopBar().addRightTextButton("发布", R.id.right_btn).setOnClickListener(this);
        etContent = findViewById(R.id.et_content);
        tvPick = findViewById(R.id.tv_pick);
        tvPick.setOnClickListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pick) {
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(MAX_IMAGES).forResult(PICK_IMAGES);
            return;
        }
        // Publishing needs non-blank text or at least one image. Text made only of spaces with no
        // images is refused.
        if (etContent.getText().toString().trim().isEmpty() && images.isEmpty()) {
            showToastMsg("请填写内容或添加图片");
            return;
        }
        showLoadingDialog("正在发布...");
        if (images.isEmpty()) {
            push("");
            return;
        }
        new CuckooOSSFileUploadUtils().uploadFileLocalMedia(LiveConstant.IMG_DIR, images,
                new CuckooOSSFileUploadUtils.CuckooQiniuFileUploadCallback() {
                    @Override
                    public void onUploadFileSuccess(List<String> urls) {
                        // Fewer urls than images means some upload failed. For example, 3 urls for
                        // 4 images stops here and nothing is published.
                        if (urls.size() < images.size()) {
                            hideLoadingDialog();
                            showToastMsg("图片上传失败");
                            return;
                        }
                        // Urls a and b are sent as "a,b".
                        push(TextUtils.join(",", urls));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK) {
            // Each gallery visit adds to the earlier picks instead of replacing them.
            images.addAll(PictureSelector.obtainMultipleResult(data));
            if (images.size() > MAX_IMAGES) {
                // Trims the combined list to nine by dropping the newest extras. For example, 6
                // earlier plus 5 new picks keeps the first 9.
                images.subList(MAX_IMAGES, images.size()).clear();
            }
            tvPick.setText("添加图片（已选" + images.size() + "张）");
        }
    }

    private void push(String imageUrls) {
        Api.pushDynamic(uId, uToken, etContent.getText().toString().trim(), imageUrls, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                showToastMsg(json.getMsg());
                // The server's message is shown either way. The screen closes only on code 1, so
                // after a failure the text stays for another try.
                if (json.getCode() == 1) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }
}
