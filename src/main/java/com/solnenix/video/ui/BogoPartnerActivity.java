/*
 * Lets the user apply to become a partner after choosing a region. getPartnerInfo loads the fee
 * shown in tvMoney and the isPay flag, and it runs on creation, on every resume and after each
 * payment event. The address picker fills mProvince, mCity, mCounty and areaCode, which onClick
 * and submit read later. Applying requires a chosen region. If isPay is "1", a dialog picks a
 * payment type and getPayInfo starts payment through AlipayService or WChatPayService. Otherwise
 * submit sends the region and closes the screen on success.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.solnenix.videoline.ApiConstantDefine;
import com.solnenix.videoline.alipay.AlipayService;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.dialog.BogoApplyPartnerDialog;
import com.solnenix.videoline.event.EventPayCallBack;
import com.solnenix.videoline.json.JsonPartnerInfo;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestRecharge;
import com.solnenix.videoline.utils.AddressPickTask;
import com.solnenix.videoline.wxpay.WChatPayService;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BogoPartnerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_apply_partner)
    TextView tvApplyPartner;

    /**
     * Holds the server's is_pay value as text. Only "1" sends the apply button through payment,
     * and any other value, including the starting empty string, submits directly.
     */
    private String isPay = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_partner;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        getPartnerInfo();
    }

    private void initToolBar() {
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("合伙人").setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Set only by the address picker callback, and empty means not chosen. County and city are
     * reset to empty when a shallower level is picked.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mCounty = "";
    /**
     * Id of the deepest level picked: the county if there is one, else the city, else the
     * province.
     */
    private String areaCode = "";


    private void getPartnerInfo() {
        Api.getPartnerInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonPartnerInfo jsonPartnerInfo = new Gson().fromJson(s, JsonPartnerInfo.class);
                // On any code other than 1 nothing changes, so isPay and the shown fee keep their
                // last values.
                if (jsonPartnerInfo.getCode() == 1) {
                    isPay = String.valueOf(jsonPartnerInfo.getData().getIs_pay());
                    tvMoney.setText(jsonPartnerInfo.getData().getMoney());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    public void submit() {
        Api.submitPartnerInfo(uId, uToken, mProvince, mCity, mCounty, areaCode, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = new Gson().fromJson(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    finish();
                }
                // The server message is shown on both success and failure, and on success the
                // screen has already been told to finish.
                ToastUtil.toastShortMessage(json.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * A type of "1" selects AlipayService, which gets pay_info unchanged. Any other type goes to
     * WChatPayService, which gets pay_info parsed as a JSON object.
     */
    public void getPayInfo(final String type) {
        Api.payPartner(uId, uToken, type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestRecharge payResult = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                // Replies with a code other than 1 are dropped without any message, and no payment
                // starts.
                if (payResult.getCode() == 1) {
                    if ("1".equals(type)) {
                        new AlipayService(BogoPartnerActivity.this).payV2(payResult.getPay().getPay_info());
                    } else {
                        new WChatPayService(BogoPartnerActivity.this)
                                .callWxPay(JSON.parseObject(payResult.getPay().getPay_info()));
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
    protected void initSet() {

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

    @OnClick({R.id.ll_address, R.id.tv_apply_partner})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.ll_address:
                onAddressPicker();
                break;
            case R.id.tv_apply_partner:
                // A region is required, and mProvince stays empty until one is picked.
                if (TextUtils.isEmpty(mProvince)) {
                    ToastUtil.toastShortMessage("请选择所在地区");
                    return;
                }
                if ("1".equals(isPay)) {
                    BogoApplyPartnerDialog applyPartnerDialog = new BogoApplyPartnerDialog(getNowContext());
                    applyPartnerDialog.setOnDialogClick(new BogoApplyPartnerDialog.OnDialogClick() {
                        @Override
                        public void onClickListener(String type) {
                            getPayInfo("" + type);
                        }
                    });
                    applyPartnerDialog.show();
                } else {
                    submit();
                }
                break;
        }

    }

    /**
     * Returning true asks the base class to register this activity for events, which onPayEvent
     * needs.
     */
    @Override
    protected boolean isRegEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(EventPayCallBack event) {
        // The event's value is only logged. Any payment event triggers a reload of partner info,
        // so isPay follows the server.
        Log.v("onPayEvent", "" + event.getWhat());
        getPartnerInfo();
    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes isPay and the fee after the user returns from another
        // screen or app.
        super.onResume();
        getPartnerInfo();
    }

    public void onAddressPicker() {
        // Set to 1 before each picker run. It is a shared static field, so it stays 1 after this
        // screen closes.
        ApiConstantDefine.ApiCode.APIPARTNERCODE = 1;
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtil.toastShortMessage("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (county != null) {
                    mCounty = county.getAreaName();
                    mCity = city.getAreaName();
                    mProvince = province.getAreaName();
                    tvAddress.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
                    areaCode = county.getAreaId();
                } else if (city != null) {
                    mCounty = "";
                    mCity = city.getAreaName();
                    mProvince = province.getAreaName();
                    tvAddress.setText(province.getAreaName() + "-" + city.getAreaName());
                    areaCode = city.getAreaId();
                } else {
                    mCounty = "";
                    mCity = "";
                    mProvince = province.getAreaName();
                    tvAddress.setText(province.getAreaName());
                    areaCode = province.getAreaId();
                }
            }
        });
        task.execute("北京", "北京");
    }

}
