/*
 * Shows the user's submitted real-name verification record and leads to the next step, which is
 * either paying the verification fee or face verification. initAuthInfo fetches the record, fills
 * the name, ID and status views, and caches the paid flag in isPay. onClick reads isPay and the
 * config's face switch to close the screen, open BogoFaceVerificationActivity, or show
 * BogoPayAuthDialog, whose chosen pay way goes to getPayInfo and on to a payment service. The
 * toolbar's right button runs deleteInfo. Only a response code of 1 counts as success.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solnenix.videoline.alipay.AlipayService;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.dialog.BogoPayAuthDialog;
import com.solnenix.videoline.json.JsonAuthInfo;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestRecharge;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.wxpay.WChatPayService;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BogoAuthConfrimInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_face_auth)
    TextView tvFaceAuth;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Paid flag as text, "1" when the server reports the fee paid. It stays empty until a fetch
     * succeeds, so a tap before then takes the unpaid path and opens the payment dialog.
     */
    private String isPay = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_confrim_auth_info;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        initAuthInfo();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    private void initToolBar() {
        // The activity is the listener for both toolbar buttons, so their clicks land in onClick,
        // which tells them apart by these ids.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        Button deleteBtn = topBar.addRightTextButton("删除信息", R.id.right_btn);

        deleteBtn.setTextColor(getResources().getColor(R.color.text_777777));
        deleteBtn.setOnClickListener(this);
        topBar.setTitle("确认信息").setTextColor(getResources().getColor(R.color.black));

    }

    private void initAuthInfo() {
        Api.getAuthInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonAuthInfo jsonAuthInfo = new Gson().fromJson(s, JsonAuthInfo.class);
                // On any other code only the server message is toasted, and the views keep
                // whatever text they had.
                if (jsonAuthInfo.getCode() == 1) {
                    tvName.setText(jsonAuthInfo.getData().getReal_name());
                    tvCard.setText(jsonAuthInfo.getData().getAuth_id_card());
                    // Concatenating with an empty string turns the int into text: is_pay 1 becomes
                    // "1", which matches onClick's check.
                    isPay = "" + jsonAuthInfo.getData().getIs_pay();
                    // The label wording depends on both flags: with the face switch at "1" it
                    // reads as face verification whether paid or not; otherwise it shows paid or
                    // asks for payment. A tap still checks isPay first, so an unpaid user with
                    // face on gets the payment dialog.
                    if (jsonAuthInfo.getData().getIs_pay() == 1) {
                        tvStatus.setText("已支付实名认证费用");
                        if ("1".equals(ConfigModel.getInitData().getIs_open_face())) {
                            tvFaceAuth.setText("人脸验证");
                        } else {
                            tvFaceAuth.setText("已支付");
                        }
                    } else {
                        tvStatus.setText("请支付实名认证费用");
                        if ("1".equals(ConfigModel.getInitData().getIs_open_face())) {
                            tvFaceAuth.setText("人脸验证");
                        } else {
                            tvFaceAuth.setText("支付认证费用");
                        }
                    }

                } else {
                    ToastUtil.toastShortMessage(jsonAuthInfo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * On code 1 the screen closes; the server message is toasted in either case, because finish
     * only schedules the close and the method continues.
     */
    public void deleteInfo() {
        Api.deleteAuthInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase baseData = new Gson().fromJson(s, JsonRequestBase.class);
                if (baseData.getCode() == 1) {
                    finish();
                }
                ToastUtil.toastShortMessage(baseData.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // Refetching on each resume refreshes the paid state when the screen returns to the
        // foreground, such as after the payment flow.
        initAuthInfo();
    }

    @OnClick(R.id.tv_face_auth)
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.left_btn) {
            finish();
        } else if (viewId == R.id.tv_face_auth) {
            // Paid: the screen always closes, after first opening BogoFaceVerificationActivity
            // when the face switch is "1". Unpaid: a new dialog is made on each tap, and the
            // picked pay way goes straight to getPayInfo.
            if ("1".equals(isPay)) {
                if ("1".equals(ConfigModel.getInitData().getIs_open_face())) {
                    startActivity(new Intent(getNowContext(), BogoFaceVerificationActivity.class));
                    finish();
                } else {
                    finish();
                }
            } else {
                BogoPayAuthDialog payAuthDialog = new BogoPayAuthDialog(getNowContext());
                payAuthDialog.setOnItemMenuClick(new BogoPayAuthDialog.OnItemMenuClick() {
                    @Override
                    public void onItemClick(String payWay) {
                        getPayInfo(payWay);
                    }
                });
                payAuthDialog.show();
            }

        } else if (viewId == R.id.right_btn) {
            deleteInfo();
        }
    }

    /**
     * On code 1, pay type "1" passes pay_info as a string to AlipayService.payV2; any other type
     * parses pay_info as a JSON object with fastjson for WChatPayService.callWxPay. Other codes
     * are dropped with no message.
     */
    public void getPayInfo(String payWay) {
        Api.getPayInfo(uId, uToken, payWay, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestRecharge jsonRequestRecharge = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                if (jsonRequestRecharge.getCode() == 1) {
                    if ("1".equals(jsonRequestRecharge.getPay().getType())) {
                        AlipayService alipayService = new AlipayService(BogoAuthConfrimInfoActivity.this);
                        alipayService.payV2(jsonRequestRecharge.getPay().getPay_info());
                    } else {
                        WChatPayService wChatPayService = new WChatPayService(BogoAuthConfrimInfoActivity.this);
                        wChatPayService.callWxPay(JSON.parseObject(jsonRequestRecharge.getPay().getPay_info()));
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");


    }
}
