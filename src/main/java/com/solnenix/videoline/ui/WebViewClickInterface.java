/*
 * Exposes methods that page JavaScript in a WebView can call by name. Each method takes a JSON
 * string that Gson maps onto WebJson, then acts on the host Activity: it closes the Activity,
 * opens another H5 page or an external viewer, starts a payment, opens the image picker, shares a
 * link or shows a map chooser. Dialogs are built through runOnUiThread. Order payment takes two
 * steps: payOrder asks the server through Api.orderPay, and only a reply with code 1 stores the
 * order id in LiveConstant and passes the reply to payService, which opens a web page or calls the
 * Alipay or WeChat wrapper.
 */
package com.solnenix.videoline.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.solnenix.video.dialog.BogoNavigationDialog;
import com.solnenix.video.utils.MapUtil;
import com.solnenix.videoline.LiveConstant;
import com.solnenix.videoline.alipay.AlipayService;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.dialog.CuckooShareDialog;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestRecharge;
import com.solnenix.videoline.json.WebJson;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.common.Common;
import com.solnenix.videoline.utils.StringUtils;
import com.solnenix.videoline.utils.Utils;
import com.solnenix.videoline.wxpay.WChatPayService;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class WebViewClickInterface {
    private WebView mWebView;
    private Activity mActivity;

    /**
     * Every bridge method works through mActivity, so this constructor is enough for all of them.
     */
    public WebViewClickInterface(Activity activity) {
        this.mActivity = activity;
    }

    public WebViewClickInterface(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
    }

    // 返回为原生返回
    @JavascriptInterface
    public void BackGoUrl(String json) {
        Log.v("BackGoUrl", "-----");
        // The json argument is not read; finishing the Activity removes the page along with its
        // WebView.
        mActivity.finish();
    }

    @JavascriptInterface
    public void JumpUrl(String json) {
        Log.v("JumpUrl", json);
        // Only the url field is read, and it is opened in a new WebViewActivity.
        WebJson webJson = new Gson().fromJson(json, WebJson.class);
        WebViewActivity.openH5Activity(mActivity, true, "", webJson.getUrl(), true);
    }

    @JavascriptInterface
    public void ExternalUrl(String json) {
        Log.v("JumpUrl", json);
        WebJson webJson = new Gson().fromJson(json, WebJson.class);
        try {
            // TextUtils.isEmpty is true for both null and "", so a JSON without a url shows the
            // toast instead of starting an Intent.
            if (!TextUtils.isEmpty(webJson.getUrl())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webJson.getUrl()));
                mActivity.startActivity(intent);
            } else {
                ToastUtil.toastShortMessage("链接错误");
            }
        } catch (ActivityNotFoundException e) {
            // If no installed app handles the URI, startActivity throws, and the exception is only
            // logged, so the page gets no reply.
            Log.e("ActivityNotFound", e.getMessage());
        }

    }

    @JavascriptInterface
    public void PayIntegral(String json) {
        Log.v("updateIntercept", json);

        WebJson webJson = new Gson().fromJson(json, WebJson.class);
        // A type of "1" sends pay_info to Alipay as a plain string. Any other type, including a
        // missing one, takes the WeChat path, where pay_info must itself be a JSON object string
        // that fastjson parses, for example {"type":"2","pay_info":"{...}"}.
        if ("1".equals(webJson.getType())) {
            AlipayService service = new AlipayService(mActivity);
            service.payV2(webJson.getPay_info());
        } else {
            WChatPayService wChatPayService = new WChatPayService(mActivity);
            wChatPayService.callWxPay(JSON.parseObject(webJson.getPay_info()));
        }

    }

    @JavascriptInterface
    public void updateIntercept(String json){
        Log.v("updateIntercept", json);

        WebJson webJson = new Gson().fromJson(json, WebJson.class);
        // The title goes into the static LiveConstant.uploadTitle before the gallery opens,
        // because the picked image only comes back later through the Activity's result handling.
        LiveConstant.uploadTitle = webJson.getTitle();
        initCamera();
    }

    @JavascriptInterface
    public void ShareShopUrl(String json){
        Log.v("ShareShopUrl", json);

        WebJson webJson = new Gson().fromJson(json, WebJson.class);

        // Bridge methods run on the WebView's JavaScript thread; the dialog is built on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(mActivity);
                // The values are appended as they are. For example, with name "a", gid "5" and a
                // user id of "42", the result is share_shop_url + "?name=a&gid=5&invite_code=42".
                cuckooShareDialog.setShareUrl(ConfigModel.getInitData().getApp_shop().getShare_shop_url()+ "?name=" + webJson.getName() + "&gid=" + webJson.getGid() + "&invite_code=" + SaveData.getInstance().getId());
                cuckooShareDialog.show();
            }
        });

    }

    @JavascriptInterface
    public void CustomerServiceUrl(String json){
        Log.v("CustomerServiceUrl", json);

        WebJson webJson = new Gson().fromJson(json, WebJson.class);

        // Only uid is read from the JSON, and it is passed unchanged to Common.startPrivatePage.
        Common.startPrivatePage(mActivity, webJson.getUid());
    }

    @JavascriptInterface
    public void PayOrder(String json){
        Log.v("PayOrder", json);

        WebJson webJson = new Gson().fromJson(json, WebJson.class);
        // Only ordersid and pay_id are used; the server round trip happens in payOrder.
        payOrder(webJson.getOrdersid(), webJson.getPay_id());
    }

    @JavascriptInterface
    public void HomeUrl(String json){
        Log.v("HomeUrl", json);

        WebJson webJson = new Gson().fromJson(json, WebJson.class);
        // Like BackGoUrl, this only closes the Activity.
        mActivity.finish();
    }

    @JavascriptInterface
    public void NavigationUrl(String json){
        Log.v("NavigationUrl", json);

        final WebJson webJson = new Gson().fromJson(json, WebJson.class);
        // Parsing happens on the bridge thread before any dialog exists, so a non-numeric or
        // missing lat or lng throws here. The final locals are captured by the dialog callback.
        final double lat = Double.parseDouble(webJson.getLat());
        final double lng = Double.parseDouble(webJson.getLng());
        // 弹框选择
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BogoNavigationDialog dialog = new BogoNavigationDialog(mActivity);
                dialog.setOnItemMenuClick(new BogoNavigationDialog.OnItemMenuClick() {
                    @Override
                    public void onItemClick(String itemId) {
                        // Item ids "1", "2" and "3" pick the map app, and each branch checks that
                        // the app is installed before opening it. Only lat and lng come from the
                        // page; the other arguments are fixed.
                        if ("1".equals(itemId)) {
                            if (MapUtil.isGdMapInstalled()) {
                                MapUtil.openGaoDeNavi(mActivity, 0, 0, null, lat, lng,"");
                            } else {
                                ToastUtil.toastShortMessage("尚未安装高德地图");
                            }
                        } else if ("2".equals(itemId)) {

                            //腾讯地图
                            if (MapUtil.isTencentMapInstalled()) {
                                MapUtil.openTencentMap(mActivity, 0, 0, null, lat, lng,"");
                            } else {
                                ToastUtil.toastShortMessage("尚未安装腾讯地图");
                            }
                        } else if ("3".equals(itemId)) {
                            if (MapUtil.isBaiduMapInstalled()) {
                                MapUtil.openBaiDuNavi(mActivity, 0, 0, null,
                                        lat, lng,"");
                            } else {
                                ToastUtil.toastShortMessage("尚未安装百度地图");
                            }
                        }
                    }
                });
                dialog.show();
            }
        });

    }

    public void initCamera() {
        // The gallery shows images only and allows one selection, and the result reaches the
        // Activity under request code 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(true)
                .forResult(188);
    }

    public void payOrder(String ordersid, String pay_id) {
        // The user id and token are read from the SaveData singleton at call time.
        Api.orderPay(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), ordersid, pay_id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestRecharge jsonRequestRecharge = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                // Code 1 is success. On any other code the server's msg is shown as a toast and no
                // payment starts.
                if (jsonRequestRecharge.getCode() == 1) {
                    // The order id is kept in a static field before payService starts the payment.
                    LiveConstant.OrdersId = ordersid;
                    payService(jsonRequestRecharge);
                } else {
                    ToastUtil.toastShortMessage(jsonRequestRecharge.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures go only to the superclass handler; the page and the user get no
                // message.
                super.onError(call, response, e);
            }
        });
    }

    //支付开始
    private void payService(JsonRequestRecharge jsonRequest) {
        // When is_wap converts to 1, the post_url is opened as a web page and type is ignored.
        // Otherwise type 1 selects Alipay and any other value selects WeChat; for example, is_wap
        // "0" with type "1" goes to Alipay.
        if (StringUtils.toInt(jsonRequest.getPay().getIs_wap()) == 1) {
            Utils.openWeb(mActivity, jsonRequest.getPay().getPost_url());

        } else {
            if (StringUtils.toInt(jsonRequest.getPay().getType()) == 1) {
                //支付宝支付
                AlipayService service = new AlipayService(mActivity);
                service.payV2(jsonRequest.getPay().getPay_info());
            } else {
                //微信支付
                WChatPayService wChatPayService = new WChatPayService(mActivity);
                // On this path pay_info must be a JSON object string, as in PayIntegral.
                wChatPayService.callWxPay(JSON.parseObject(jsonRequest.getPay().getPay_info()));
            }
        }
    }

}
