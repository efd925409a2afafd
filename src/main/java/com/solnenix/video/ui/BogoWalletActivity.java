/*
 * Shows the user's wallet by fetching wallet info for uId and uToken and writing the balance,
 * profit and shopping money into the bound views. The request runs from initView and again on each
 * onResume. The coupon row is shown only when shopping money is non-empty and not "0". Taps on the
 * toolbar back button and the income row go through onClick, which either closes the screen or
 * opens BogoWalletIncomeActivity.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.json.JsonWalletInfo;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class BogoWalletActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;

    @BindView(R.id.tv_coin)
    TextView mTvCoin;

    @BindView(R.id.tv_income)
    TextView tvIncome;

    @BindView(R.id.rl_advans_income)
    RelativeLayout rl_advans_income;

    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet;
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
        requestGetWealthPageInfo();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 钱包信息
     */
    private void requestGetWealthPageInfo() {
        // Only the success callback is handled, and a result code other than 1 leaves the views
        // showing what they held before.
        Api.getWalletInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonWalletInfo walletInfo = JsonWalletInfo.getJsonObj(s, JsonWalletInfo.class);
                if (walletInfo.getCode() == 1) {
                    // Concatenating with "" makes a string, so setText treats the value as text
                    // rather than as a resource id, even if the getter returns a number.
                    mTvCoin.setText("" + walletInfo.getData().getMy_balance());
                    tvIncome.setText("" + walletInfo.getData().getMy_profit());
                    // For example, shopping money "0" or empty hides the row with INVISIBLE, which
                    // keeps its space in the layout, while "15" shows it; the text below is set in
                    // both cases.
                    if (TextUtils.isEmpty(walletInfo.getData().getShopping_money()) ||
                        "0".equals(walletInfo.getData().getShopping_money())) {
                        llCoupon.setVisibility(View.INVISIBLE);
                    } else {
                        llCoupon.setVisibility(View.VISIBLE);
                    }
                    tvCoupon.setText("" + walletInfo.getData().getShopping_money());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request again here updates the figures after coming back, for example from
        // the income screen.
        requestGetWealthPageInfo();
    }

    @Override
    @OnClick({R.id.rl_advans_income,
        R.id.rl_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            // left_btn is the id that initToolBar gives the toolbar back button, whose listener is
            // this activity.
            case R.id.left_btn:
                finish();
                break;
            case R.id.rl_advans_income:
                startActivity(new Intent(getNowContext(), BogoWalletIncomeActivity.class));
                break;
            default:
                break;
        }
    }

    private void initToolBar() {
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("我的钱包").setTextColor(getResources().getColor(R.color.black));
    }
}
