/*
 * Converts an amount typed into et_miners into money, using a rate fetched from the server, and
 * submits that amount for conversion. Each edit fires afterTextChanged, which either shows 0.00 or
 * calls getPrice. getPrice fetches the rate anew for every edit and discards replies that no
 * longer match the field. Submitting clears the field whether it succeeds or fails, which in turn
 * makes the text watcher reset the displayed money.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.json.JsonMinerDataModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequest;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

public class BogoMinerConversionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.et_miners)
    EditText etMiners;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Last rate returned by the server; it is read only inside the same callback that sets it.
     */
    private double rate;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_miner_conversion;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        initListener();
    }

    private void initToolBar() {
        // The back button's clicks reach onClick through this listener, not through the binding.
        topBar.setTitle("转换金额").setTextColor(getResources().getColor(R.color.black));
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
    }

    private void initListener() {
        etMiners.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Empty text, exactly "0" or a lone "." shows 0.00 without a request; "00" or "0.0"
                // still send one.
                if (!TextUtils.isEmpty(text.toString())) {
                    if (!"0".equals(text.toString()) && !".".equals(text.toString())) {
                        getPrice(text.toString());
                    } else {
                        tvMoney.setText("0.00/元");
                    }
                } else {
                    tvMoney.setText("0.00/元");

                }
            }
        });
    }

    private void getPrice(String amount) {
        // The request carries only the user's credentials; amount is used locally once the rate
        // arrives.
        Api.conversionCommission(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A reply for an amount that has since been changed is dropped.
                if (!amount.equals(etMiners.getText().toString())) {
                    return;
                }
                JsonMinerDataModel jsonMinerDataModel = new Gson().fromJson(s, JsonMinerDataModel.class);
                if (jsonMinerDataModel.getCode() == 1) {
                    rate = Double.valueOf(jsonMinerDataModel.getData());
                    // amount must parse as a double, or parseDouble throws here.
                    double money = Double.parseDouble(amount) * rate;
                    // Example: amount "10" at rate 0.1234 gives 1.234, which rounds half-up to
                    // 1.23. new BigDecimal(double) takes the exact binary value of money, so a
                    // value that looks like an exact half can round down.
                    BigDecimal bd = new BigDecimal(money);//四舍五入
                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                    double finalMoney = bd.doubleValue();
                    // Converting back to double drops trailing zeros, so amount "3" at rate 0.5
                    // shows "1.5/元" rather than "1.50/元".
                    tvMoney.setText(finalMoney + "/元");
                } else {
                    ToastUtil.toastShortMessage(jsonMinerDataModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed rate request leaves the previous money text on screen.
                super.onError(call, response, e);
            }
        });
    }

    private void submit() {
        // Sends the raw field text; only the emptiness check in onClick used a trimmed copy.
        Api.submitConversion(uId, uToken, etMiners.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest jsonRequest = new Gson().fromJson(s, JsonRequest.class);
                // Clearing the field fires afterTextChanged with empty text, which resets tvMoney
                // to 0.00. This happens before the toast, whatever code the server returned.
                etMiners.setText("");
                ToastUtil.toastShortMessage(jsonRequest.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The field is cleared on a network failure too, so the amount must be typed
                // again.
                etMiners.setText("");
            }
        });
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_submit:
                // Empty or whitespace-only input is rejected here, before the keyboard is hidden
                // and submit runs.
                if (TextUtils.isEmpty(etMiners.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入转换金额!");
                    return;
                }
                hideSoftKeyboard(getNowContext(), etMiners);
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }
}
