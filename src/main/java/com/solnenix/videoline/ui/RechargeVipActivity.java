/*
 * VIP plan list and purchase. BaseListActivity drives paging through requestGetData, whose rows
 * fill dataList and the adapter. Tapping a row keeps that plan's id and opens BogoPayAuthDialog,
 * and the chosen pay method id goes with the plan id to vipRecharge. A reply with code 1 carries a
 * pay object whose type picks the payment service: type 1 passes pay_info as a string to
 * AlipayService, and any other type parses pay_info as JSON for WChatPayService.
 */
package com.solnenix.videoline.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.videoline.alipay.AlipayService;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.dialog.BogoPayAuthDialog;
import com.solnenix.videoline.inter.JsonRowsCallback;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestRecharge;
import com.solnenix.videoline.wxpay.WChatPayService;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The VIP plans on offer; a tap asks for a pay method and hands the server's order to Alipay
 * (type "1") or WeChat Pay.
 */
public class RechargeVipActivity extends BaseListActivity<JSONObject> {

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        getTopBar().setTitle("开通VIP");
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Reuses the income-record row layout for a plan: the title, the days with a suffix (30
        // shows as 30天), and the money with a suffix.
        return new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_income_record, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_content, item.getString("title"));
                helper.setText(R.id.tv_time, item.getString("days") + "天");
                helper.setText(R.id.tv_income, item.getString("money") + "元");
            }
        };
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // page is the base class's current page, and the returned rows are handed to
        // onLoadDataResult as received.
        Api.getVipRuleList(uId, uToken, page, new JsonRowsCallback() {
            @Override
            public void onRows(List<JSONObject> rows) {
                onLoadDataResult(rows);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read at tap time into a final local, so the dialog callback pays for the row
        // that was tapped.
        final String vipId = dataList.get(position).getString("id");
        BogoPayAuthDialog dialog = new BogoPayAuthDialog(this);
        dialog.setOnItemMenuClick(new BogoPayAuthDialog.OnItemMenuClick() {
            @Override
            public void onItemClick(String payId) {
                pay(vipId, payId);
            }
        });
        dialog.show();
    }

    private void pay(String vipId, String payId) {
        Api.vipRecharge(uId, uToken, vipId, payId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestRecharge json = JsonRequestBase.getJsonObj(s, JsonRequestRecharge.class);
                // A code other than 1 shows the message and starts no payment.
                if (json.getCode() != 1) {
                    showToastMsg(json.getMsg());
                } else if ("1".equals(json.getPay().getType())) {
                    new AlipayService(RechargeVipActivity.this).payV2(json.getPay().getPay_info());
                } else {
                    new WChatPayService(RechargeVipActivity.this).callWxPay(JSON.parseObject(json.getPay().getPay_info()));
                }
            }
        });
    }
}
