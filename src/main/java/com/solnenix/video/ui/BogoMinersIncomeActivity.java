/*
 * Screen showing the user's miner coin balance, with rows that open the buy, transfer and
 * conversion screens. It fetches through Api.minerIncome and writes miner_coin into tvCoin. The
 * conversion block is shown only when the server's switch_on equals "1". The fetch runs in
 * initView and again in each onResume, so the balance is requested again when the user comes back
 * from any screen it opens.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.json.JsonMinerModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BogoMinersIncomeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_transfer)
    RelativeLayout rlTransfer;
    @BindView(R.id.rl_conversion)
    RelativeLayout rlConversion;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.ll_conversion)
    LinearLayout llConversion;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_miners_income;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    private void initToolBar() {
        topBar.setTitle("矿币收益").setTextColor(getResources().getColor(R.color.black));
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
    }

    private void getData() {
        Api.minerIncome(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonMinerModel jsonMinerModel = new Gson().fromJson(s, JsonMinerModel.class);
                // Any code other than 1 toasts the server's msg and leaves the previous balance
                // and block visibility as they were.
                if (jsonMinerModel.getCode() == 1) {
                    tvCoin.setText(jsonMinerModel.getData().getMiner_coin());
                    // The check is a string comparison against "1"; calling equals on the literal
                    // also copes with a null switch_on, which hides the block like any other
                    // value.
                    if ("1".equals(jsonMinerModel.getData().getSwitch_on())) {
                        llConversion.setVisibility(View.VISIBLE);
                    } else {
                        llConversion.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.toastShortMessage(jsonMinerModel.getMsg());
                }
            }

            // Errors only reach the base callback, and nothing on screen changes.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    @OnClick({R.id.rl_transfer, R.id.rl_conversion, R.id.rl_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.rl_buy:
                startActivity(new Intent(getNowContext(), BogoBuyMinersActivity.class));
                break;
            case R.id.rl_conversion:
                startActivity(new Intent(getNowContext(), BogoMinerConversionActivity.class));
                break;
            case R.id.rl_transfer:
                startActivity(new Intent(getNowContext(), BogoMinerTransferActivity.class));
                break;
        }
    }

    /**
     * Fetches again each time the screen returns to the foreground, for example after the transfer
     * screen finishes, so tvCoin shows the server's current value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
