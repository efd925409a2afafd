package com.solnenix.videoline.wxpay;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.solnenix.videoline.ApiConstantDefine;
import com.solnenix.videoline.event.EventPayCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order with WeChat Pay. When WeChat is missing or takes no order, a toast says so and
 * PAY_UNPAID is posted as an EventPayCallBack.
 */
public class WChatPayService {

    private final Activity activity;

    public WChatPayService(Activity activity) {
        this.activity = activity;
    }

    /**
     * The order as the server gives it: appid, partnerid, prepayid, package, noncestr, timestamp,
     * sign.
     */
    public void callWxPay(JSONObject order) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.getString("appid"));
        if (!api.isWXAppInstalled()) {
            unpaid("请先安装微信");
            return;
        }
        api.registerApp(order.getString("appid"));
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        if (!api.sendReq(req)) {
            unpaid("微信支付调起失败");
        }
    }

    private void unpaid(String msg) {
        ToastUtil.toastShortMessage(msg);
        EventBus.getDefault().post(new EventPayCallBack(ApiConstantDefine.PAY_UNPAID));
    }
}
