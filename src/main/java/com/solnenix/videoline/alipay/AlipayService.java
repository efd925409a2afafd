/*
 * Runs Alipay's PayTask.payV2 on a new thread, because it blocks until the user finishes. It then
 * returns to the UI thread to show a toast and post the result.
 */
package com.solnenix.videoline.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.solnenix.videoline.ApiConstantDefine;
import com.solnenix.videoline.event.EventPayCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an order with Alipay. The outcome is posted on the main thread as an EventPayCallBack:
 * PAY_PAID when Alipay answers resultStatus "9000", else PAY_UNPAID.
 */
public class AlipayService {

    private final Activity activity;

    public AlipayService(Activity activity) {
        this.activity = activity;
    }

    public void payV2(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // true asks the SDK to show its loading dialog. Any status other than "9000", a
                // cancel among them, counts as unpaid.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final boolean paid = "9000".equals(result.get("resultStatus"));
                // Back on the main thread, so the toast shows there and EventBus posts the event
                // from that thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShortMessage(paid ? "支付成功" : "支付未完成");
                        EventBus.getDefault().post(new EventPayCallBack(paid ? ApiConstantDefine.PAY_PAID : ApiConstantDefine.PAY_UNPAID));
                    }
                });
            }
        }).start();
    }
}
