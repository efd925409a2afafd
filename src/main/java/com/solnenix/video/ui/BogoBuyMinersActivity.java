/*
 * Runs the screen for buying miner coins. It shows the user's current coin balance and turns a
 * typed amount into a price using a rate fetched from the server. The user picks a payment channel
 * from a list the server sends, then places an order. The chosen channel is kept in payId and
 * payType: the first channel in the list fills them in, a tap replaces them, and payMiner reads
 * both to place the order and start the Alipay or WeChat flow. The balance is fetched again each
 * time the screen comes back to the front.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solnenix.video.adapter.BogoPayMinerAdapter;
import com.solnenix.video.json.JsonMinerDataModel;
import com.solnenix.video.json.JsonMinerModel;
import com.solnenix.video.json.PayListModel;
import com.solnenix.videoline.alipay.AlipayService;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestRecharge;
import com.solnenix.videoline.wxpay.WChatPayService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoBuyMinersActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_miners)
    TextView tvMiners;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Holds the rate from the most recent accepted reply to getPrice; each accepted reply
     * overwrites it.
     */
    private double rate;
    /**
     * Id of the selected payment channel, as a string. It stays empty until the channel list loads
     * or the user taps a channel, and onClick refuses to pay while it is empty.
     */
    private String payId = "";
    /**
     * "1" starts Alipay and "2" starts WeChat Pay in payMiner. Any other value shows the server
     * message and reloads the balance.
     */
    private String payType = "";
    /**
     * Shared with bogoPayMinerAdapter and refilled in place, so the adapter always sees the
     * current channels.
     */
    List<PayListModel.PayBean> dataList = new ArrayList<>();
    BogoPayMinerAdapter bogoPayMinerAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_buy_miners;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);        // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        initListener();
        // getPayList runs after initAdapter, so its callback finds bogoPayMinerAdapter already set
        // when it calls setPosition and notifyDataSetChanged.
        getData();
        initAdapter();
        getPayList();
    }

    private void initToolBar() {
        topBar.setTitle("购买矿币").setTextColor(getResources().getColor(R.color.black));

        // The back button's id, left_btn, reaches the left_btn case in onClick because this
        // activity is the listener.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
    }


    public void initAdapter() {
        bogoPayMinerAdapter = new BogoPayMinerAdapter(dataList);
        recycleView.setLayoutManager(new LinearLayoutManager(getNowContext()));
        bogoPayMinerAdapter.setOnItemClickListener(this);
        recycleView.setAdapter(bogoPayMinerAdapter);
    }

    private void getData() {
        Api.minerIncome(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                JsonMinerModel jsonMinerModel = new Gson().fromJson(data, JsonMinerModel.class);
                // Code 1 means success and puts miner_coin into tvMiners. Any other code only
                // shows the server message.
                if (jsonMinerModel.getCode() == 1) {
                    tvMiners.setText(jsonMinerModel.getData().getMiner_coin());
                } else {
                    ToastUtil.toastShortMessage(jsonMinerModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure only the base callback runs, so tvMiners keeps its earlier text.
                super.onError(call, response, e);
            }
        });
    }

    private void initListener() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, exactly "0" or a lone "." shows a zero price without a request. Any
                // other text, "00" included, sends a rate request on each edit.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (!"0".equals(editable.toString()) && !".".equals(editable.toString()))
                        getPrice(editable.toString());
                    else {
                        tvMoney.setText("0.00元");
                    }
                } else {
                    tvMoney.setText("0.00元");
                }
            }
        });
    }

    private void getPrice(String amount) {
        // The request does not carry the amount; the rate is fetched again on every edit, and the
        // typed amount is multiplied locally.
        Api.conversionCommission(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A reply for an amount that has since been changed is dropped.
                if (!amount.equals(etNumber.getText().toString())) {
                    return;
                }
                JsonMinerDataModel jsonMinerDataModel = new Gson().fromJson(s, JsonMinerDataModel.class);
                if (jsonMinerDataModel.getCode() == 1) {
                    // Worked example: amount "3" at a rate of "1.5" gives 4.5, which rounds to 4.5
                    // at scale 2 and shows as "4.5元". BigDecimal(double) uses the exact binary
                    // value, so a product such as 1.005 is slightly under it and rounds half-up to
                    // 1.0.
                    rate = Double.valueOf(jsonMinerDataModel.getData());
                    double price = Double.parseDouble(amount) * rate;
                    BigDecimal bigDecimal = new BigDecimal(price);
                    double doubleValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Converting the double to text drops trailing zeros: 2.00 shows as "2.0元",
                    // not in the "0.00元" style used for empty input.
                    tvMoney.setText(doubleValue + "元");
                } else
                    ToastUtil.toastShortMessage(jsonMinerDataModel.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @OnClick(R.id.tv_pay)
    @Override
    public void onClick(View view) {
        // Handles two buttons: the toolbar back button, registered in initToolBar, and the pay
        // button, bound through @OnClick.
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_pay:
                // Only empty or blank text is rejected here; "0" gets through to payMiner.
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入购买数量!");
                    return;
                }
                if (TextUtils.isEmpty(payId)) {
                    ToastUtil.toastShortMessage("请选择支付方式!");
                    return;
                }
                // The amount goes to the server as the trimmed string the user typed.
                payMiner(etNumber.getText().toString().trim());
                break;
        }
    }

    public void getPayList() {
        Api.getPayMinersList(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                PayListModel payListModel = new Gson().fromJson(data, PayListModel.class);
                if (payListModel.getCode() == 1) {
                    if (payListModel.getData() != null) {

                        dataList.clear();
                        dataList.addAll(payListModel.getData());
                        // The first row is highlighted even when the list comes back empty.
                        bogoPayMinerAdapter.setPosition(0);
                        if (!payListModel.getData().isEmpty()) {
                            // The first channel is selected in advance so the user can pay without
                            // tapping a channel.
                            payId = payListModel.getData().get(0).getId() + "";
                            payType = payListModel.getData().get(0).getType() + "";
                        }
                        bogoPayMinerAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.toastShortMessage(payListModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    public void payMiner(String amount) {
        // The server gets the amount and payId only. payType, kept on the device, decides which
        // client payment flow follows.
        Api.PayMiners(uId, uToken, amount, payId, new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                JsonRequestRecharge jsonRequestRecharge = JsonRequestBase.getJsonObj(data, JsonRequestRecharge.class);
                if (jsonRequestRecharge.getCode() == 1) {
                    if (("1").equals(payType)) {
                        // Alipay takes pay_info as a raw string, while WeChat Pay gets it parsed
                        // into a JSON object first.
                        new AlipayService(BogoBuyMinersActivity.this).payV2(jsonRequestRecharge.getPay().getPay_info());
                    } else if (("2").equals(payType)) {
                        new WChatPayService(BogoBuyMinersActivity.this).callWxPay(JSON.parseObject(jsonRequestRecharge.getPay().getPay_info()));
                    } else {
                        ToastUtil.toastShortMessage(jsonRequestRecharge.getMsg());
                        getData();
                    }
                    // Clearing the field fires afterTextChanged, which sets "0.00元". The next line
                    // then replaces that with "0元". This runs on every successful order, before
                    // any payment SDK reports back.
                    etNumber.setText("");
                    tvMoney.setText("0元");
                } else {
                    ToastUtil.toastShortMessage(jsonRequestRecharge.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList, the same list the adapter shows, so the selection matches the
        // tapped row.
        payId = dataList.get(position).getId() + "";
        payType = dataList.get(position).getType() + "";
        bogoPayMinerAdapter.setPosition(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance whenever the screen returns to the front, for example after a
        // payment screen closes.
        getData();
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

    /**
     * Returns the activity itself, which initAdapter uses to build the layout manager.
     */
    @Override
    protected Context getNowContext() {
        return this;
    }
}
