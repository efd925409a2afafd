/*
 * Collects a real-name verification: the user types a name and ID number, picks a region, uploads
 * front and back card photos, and ticks an agreement box before the form is posted to the server.
 * Each photo tap records the wanted side in selectType and opens a one-image gallery picker. The
 * result is previewed, uploaded, and the path the uploader returns is stored for that side.
 * submitInfo sends the text fields, the two stored paths and the three region fields, and on a
 * success code moves on to the confirmation screen.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.videoline.ApiConstantDefine;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequest;
import com.solnenix.videoline.utils.AddressPickTask;
import com.solnenix.videoline.utils.CuckooOSSFileUploadUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.joker.api.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoVerifiedOneActivity extends BaseActivity {
    @BindView(com.huijiashop.video.R.id.topbar)
    QMUITopBar topBar;
    @BindView(com.huijiashop.video.R.id.et_name)
    EditText etName;
    @BindView(com.huijiashop.video.R.id.et_card)
    EditText etCard;
    @BindView(com.huijiashop.video.R.id.rl_positive)
    RelativeLayout rlPositive;
    @BindView(com.huijiashop.video.R.id.rl_negative)
    RelativeLayout rlNegative;
    @BindView(com.huijiashop.video.R.id.iv_positive)
    ImageView ivPositive;
    @BindView(com.huijiashop.video.R.id.iv_negative)
    ImageView ivNegative;
    @BindView(com.huijiashop.video.R.id.iv_add_positive)
    ImageView ivAddPositive;
    @BindView(com.huijiashop.video.R.id.iv_add_negative)
    ImageView ivAddNegative;
    @BindView(com.huijiashop.video.R.id.tv_next)
    TextView tvNext;
    @BindView(com.huijiashop.video.R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Path the uploader returned for the front photo; stays null until that upload succeeds and is
     * sent as it stands by submitInfo.
     */
    private String mCardPositve;
    /**
     * Same as mCardPositve but for the back photo, written only when the side captured at upload
     * start is not 1.
     */
    private String mCardNegtive;
    private CuckooOSSFileUploadUtils fileUploadUtils;
    /**
     * Region parts start empty, so submitInfo sends "" for any level never picked.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mCounty = "";
    private String mName;
    private String mCard;
    /**
     * Read when the picker result arrives and copied when an upload starts.
     */
    private int selectType = 1;//1为正面，2为反面
    private List<LocalMedia> selectList = new ArrayList<>();


    @Override
    protected int getLayoutRes() {
        return com.huijiashop.video.R.layout.activity_verified_one;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
    }

    private void initToolBar() {
        // The back button is wired here with this activity as its listener, not through @OnClick;
        // onClick handles its left_btn id by finishing.
        topBar.addLeftImageButton(com.huijiashop.video.R.mipmap.icon_back_black, com.huijiashop.video.R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("实名认证").setTextColor(getResources().getColor(com.huijiashop.video.R.color.black));
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * The annotation binds only the four ids listed; left_btn reaches this method through the
     * listener set in initToolBar.
     */
    @OnClick({com.huijiashop.video.R.id.rl_positive, com.huijiashop.video.R.id.rl_negative, com.huijiashop.video.R.id.tv_next, com.huijiashop.video.R.id.tv_city})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.huijiashop.video.R.id.left_btn:
                finish();
                break;
            case com.huijiashop.video.R.id.rl_positive:
                // The side must be set before the picker opens, because onActivityResult uses it
                // to choose the preview view and the upload target.
                selectType = 1;
                openGallery();
                break;
            case com.huijiashop.video.R.id.rl_negative:
                selectType = 2;
                openGallery();
                break;
            case com.huijiashop.video.R.id.tv_city:
                onPickAddress();
                break;
            case com.huijiashop.video.R.id.tv_next:
                mName = etName.getText().toString().trim();
                mCard = etCard.getText().toString().trim();

                // Checks run in the order name, ID number, agreement box, and stop at the first
                // failure with a toast; only these three gate submitInfo, so region and photo
                // fields go out as they stand.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtil.toastShortMessage("请填写真实姓名");
                } else if (TextUtils.isEmpty(mCard)) {
                    ToastUtil.toastShortMessage("请填写身份证号");
                } else if (!checkbox.isChecked()) {
                    ToastUtil.toastShortMessage("请先阅读并同意以上条款!");
                } else {
                    submitInfo();
                }
                break;
        }
    }

    private void onPickAddress() {
        ApiConstantDefine.ApiCode.APIPARTNERCODE = 0;

        // Neither the province nor the county level is hidden, so a pick can carry three levels;
        // the callback also handles narrower picks.
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToastMsg("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // A narrower pick empties the levels it leaves out, as they start: "".
                if (county != null) {
                    mCounty = county.getAreaName();
                    mCity = city.getAreaName();
                    mProvince = province.getAreaName();
                    // For example province P, city C and county K show "P-C-K"; the other branches
                    // drop the missing parts along with their dashes.
                    tvCity.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
                } else if (city != null) {
                    mCounty = "";
                    mCity = city.getAreaName();
                    mProvince = province.getAreaName();
                    tvCity.setText(province.getAreaName() + "-" + city.getAreaName());
                } else {
                    mCounty = "";
                    mCity = "";
                    mProvince = province.getAreaName();
                    tvCity.setText(province.getAreaName());
                }
            }
        });
        task.execute("北京", "北京");

    }

    private void submitInfo() {
        // Sends the trimmed name and ID read in onClick, together with the stored photo paths and
        // the region fields, in one request.
        Api.submitAuthInfo(uId, uToken, mName, mCard, mCardPositve, mCardNegtive, mProvince, mCity, mCounty, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest request = new Gson().fromJson(s, JsonRequest.class);
                // Code 1 opens the confirmation screen and finishes this one, so Back does not
                // return to the form; any other code shows the server's message and leaves the
                // form as filled.
                if (request.getCode() == 1) {
                    startActivity(new Intent(getNowContext(), BogoAuthConfrimInfoActivity.class));
                    finish();
                } else {
                    ToastUtil.toastShortMessage(request.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors go only to the base callback; no toast is shown here.
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void initData() {
        // uploadCardImage uses this instance, so it has to exist before the first picker result is
        // handled.
        fileUploadUtils = new CuckooOSSFileUploadUtils();
    }

    /**
     * Request code 188 must match the case in onActivityResult; maxSelectNum(1) limits the pick to
     * one image.
     */
    private void openGallery() {
        //相册
        PictureSelector.create(BogoVerifiedOneActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, which keeps the earlier preview and stored path
        // for that side.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // Index 0 is the single item the one-image picker returns; the preview appears
                    // at once, before the upload finishes.
                    if (selectType == 1) {
                        localPositive = selectList.get(0);
                        Glide.with(BogoVerifiedOneActivity.this).load(localPositive.getPath()).into(ivPositive);
                        uploadCardImage(localPositive);
                    } else {
                        localNegative = selectList.get(0);
                        Glide.with(BogoVerifiedOneActivity.this).load(localNegative.getPath()).into(ivNegative);
                        uploadCardImage(localNegative);
                    }
                    break;
            }
        }
    }

    /**
     * Last picked media for each side, assigned only in onActivityResult and passed straight to
     * the upload.
     */
    private LocalMedia localPositive;
    private LocalMedia localNegative;

    private void uploadCardImage(LocalMedia media) {
        showLoadingDialog("请稍后...");
        // selectType is copied now because the callback runs later; if the other side is tapped
        // before this upload ends, the path still goes to the side that was uploaded.
        final int side = selectType;
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        fileUploadUtils.uploadFileLocalMedia(
                LiveConstant.VIDEO_COVER_IMG_DIR, list,
                new CuckooOSSFileUploadUtils.CuckooQiniuFileUploadCallback() {
                    @Override
                    public void onUploadFileSuccess(List<String> filepathList) {
                        // An empty result list counts as failure: a toast is shown and that side's
                        // stored path is left unchanged. The loading dialog is hidden in both
                        // branches.
                        if (filepathList.size() > 0) {
                            hideLoadingDialog();
                            if (side == 1) {
                                mCardPositve = filepathList.get(0);
                            } else {
                                mCardNegtive = filepathList.get(0);
                            }
                            Log.e("UploadAuthImg", filepathList.get(0));
                        } else {
                            ToastUtils.showLong("上传失败！");
                            hideLoadingDialog();
                        }
                    }
                }
        );
    }
}
