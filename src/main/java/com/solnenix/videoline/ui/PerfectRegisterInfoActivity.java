/*
 * Profile completion step before sign-in. initData takes the user passed in and prefills the
 * nickname and avatar, preferring the platform's name and icon over the user's own. Tapping the
 * avatar opens a one-image gallery, and onActivityResult uploads the pick with the passed user's
 * id and token, replacing avatar with the returned url. Submit sends the nickname and the current
 * avatar; on code 1, LoginUtils.doLogin saves the returned user and restarts on the main screen.
 * The prefill, the upload and the submit all share the avatar field, so the last successful upload
 * is the url sent.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.huijiashop.video.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestUserBase;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.utils.Utils;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Completes the profile of the user given under "USER_LOGIN_INFO" (nickname and avatar; a
 * platform sign-in offers its name and icon), then signs the user in.
 */
public class PerfectRegisterInfoActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches, so results from other screens are ignored.
     */
    private static final int PICK_AVATAR = 1;

    private UserModel user;
    /**
     * Avatar url to send. It stays null or empty when neither the platform nor the user has one,
     * and is then sent as it is.
     */
    private String avatar;
    private ImageView ivAvatar;
    private EditText etNickname;

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_perfect_register_info;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("完善资料");
        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.et_nickname);
        ivAvatar.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // Every later call on user (the upload and the submit) reads its id and token, so this
        // extra must be present.
        user = getIntent().getParcelableExtra("USER_LOGIN_INFO");
        String name = getIntent().getStringExtra("PlatformDbName");
        // A missing or empty platform name falls back to the user's nickname. For example, with no
        // PlatformDbName the field shows the stored nickname.
        etNickname.setText(TextUtils.isEmpty(name) ? user.getUser_nickname() : name);
        avatar = getIntent().getStringExtra("PlatformDbIcon");
        if (TextUtils.isEmpty(avatar)) {
            avatar = user.getAvatar();
        }
        // An image is loaded only when some url was found; otherwise the layout's default picture
        // stays.
        if (!TextUtils.isEmpty(avatar)) {
            Utils.loadHttpImg(avatar, ivAvatar);
        }
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_avatar) {
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(PICK_AVATAR);
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        // The picker returned OK with nothing chosen, so nothing is uploaded and the previous
        // avatar stays.
        if (picked.isEmpty()) {
            return;
        }
        showLoadingDialog("正在上传头像...");
        // Sent as the given user: a new user is not saved as signed in until the profile is done.
        Api.uploadFile(user.getId(), user.getToken(), LiveConstant.IMG_DIR,
                Collections.singletonList(new File(picked.get(0).getPath())), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        JSONObject json = ApiUtils.toJsonObject(s);
                        // Any code other than 1 shows the server's message and keeps the previous
                        // avatar url.
                        if (json.getIntValue("code") != 1) {
                            showToastMsg(json.getString("msg"));
                            return;
                        }
                        // Only the first url in the data array is used, matching the single file
                        // sent.
                        avatar = json.getJSONArray("data").getString(0);
                        Utils.loadHttpImg(avatar, ivAvatar);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handling runs first, then the loading dialog is closed so a
                        // failure does not leave it open.
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
    }

    private void submit() {
        // The text is trimmed, so a nickname of only spaces counts as empty and is refused before
        // any request.
        String nickname = etNickname.getText().toString().trim();
        if (nickname.isEmpty()) {
            showToastMsg("请填写昵称");
            return;
        }
        showLoadingDialog("正在提交...");
        Api.perfectRegisterInfo(user.getId(), user.getToken(), nickname, avatar, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestUserBase json = JsonRequestUserBase.getJsonObj(s);
                // On success, the user from the reply, not the one passed in, is what gets saved
                // as signed in.
                if (json.getCode() == 1) {
                    LoginUtils.doLogin(PerfectRegisterInfoActivity.this, json.getData());
                } else {
                    showToastMsg(json.getMsg());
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
