/*
 * Shows the user's withdrawable balance and payout methods, and submits withdrawals.
 * getWithdrawInfo fetches the info on start, on every resume and after each withdrawal. It fills
 * the description and tip and rebuilds the pay-method list, whose row taps either open
 * BogoWithdrawAccountActivity to bind an account or record the chosen row in selectPayItemPos.
 * Submit checks for a positive whole amount and a chosen row, then calls doWithdraw, or opens the
 * binding screen if that method has no bound account. jsonWithdrawInfo and selectPayItemPos are
 * shared by the list callbacks and onClick, and a row can only be chosen once the info has loaded.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.videoline.adapter.PayMenuAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequest;
import com.solnenix.videoline.json.JsonWithdrawModel;
import com.solnenix.videoline.modle.PayMenuModel;
import com.solnenix.videoline.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoWithdrawActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_withdraw_tip)
    TextView tv_withdraw_tip;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.et_withdraw)
    EditText etWithdraw;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Latest server reply; the click handlers read the bound-account objects from it, and it is
     * replaced on each refresh.
     */
    JsonWithdrawModel jsonWithdrawInfo;
    private int payType = 0;
    private int money = 0; //提现金额
    private List<PayMenuModel> payMenuList = new ArrayList<>();
    /**
     * Index into payMenuList of the chosen method, -1 until a row's check box is tapped; it
     * survives refreshes and is handed to each new adapter so the adapter starts with the same
     * selection.
     */
    private int selectPayItemPos = -1;
    private PayMenuAdapter payMenuAdapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);// 设置状态栏黑色字体
        initToolBar();
        // Also called in onResume, which refreshes bind state after returning from the binding
        // screen.
        getWithdrawInfo();
    }

    private void initToolBar() {
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("提现").setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    public void getWithdrawInfo() {
        Api.getWithdrawInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                jsonWithdrawInfo = new Gson().fromJson(s, JsonWithdrawModel.class);
                if (jsonWithdrawInfo.getCode() == 1) {
                    // Example: my_money 100, min "10" and an empty max give 可提现金额100元，单笔10元起不超过0元;
                    // an empty min or max is shown as 0.
                    tv_desc.setText("可提现金额" + jsonWithdrawInfo.getData().getMy_money() + "元，单笔" + (TextUtils.isEmpty(jsonWithdrawInfo.getData().getMin()) ? "0" : jsonWithdrawInfo.getData().getMin()) + "元起不超过" + (TextUtils.isEmpty(jsonWithdrawInfo.getData().getMax()) ? "0" : jsonWithdrawInfo.getData().getMax()) + "元");
                    tv_withdraw_tip.setText(jsonWithdrawInfo.getData().getContent());
                    // The list is refilled in place and a new adapter and click listener are built
                    // on each refresh, replacing the old ones on the RecyclerView.
                    payMenuList.clear();
                    payMenuList.addAll(jsonWithdrawInfo.getData().getPay_menu());
                    payMenuAdapter = new PayMenuAdapter(payMenuList, jsonWithdrawInfo.getData().getAlipay(), jsonWithdrawInfo.getData().getWechat());
                    payMenuAdapter.setSelectPos(selectPayItemPos);
                    recycleView.setLayoutManager(new LinearLayoutManager(getNowContext()));
                    recycleView.setAdapter(payMenuAdapter);
                    payMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // For type "1", bind opens the binding screen, in edit mode with the
                            // stored name and account when one is bound. Type "2" opens it only
                            // when nothing is bound yet, so bind on a bound type "2" row does
                            // nothing.
                            if (view.getId() == R.id.tv_bind) {
                                if ("1".equals(payMenuList.get(position).getType())) { //支付宝
                                    if (jsonWithdrawInfo.getData().getAlipay() == null) {
                                        startActivity(new Intent(getNowContext(), BogoWithdrawAccountActivity.class).putExtra("type", "1").putExtra("edit", false));
                                    } else {
                                        startActivity(new Intent(getNowContext(), BogoWithdrawAccountActivity.class).putExtra("type", "1").putExtra("edit", true).putExtra("bindName", jsonWithdrawInfo.getData().getAlipay().getName()).putExtra("bindAccount", jsonWithdrawInfo.getData().getAlipay().getAccount_number()));
                                    }
                                } else if ("2".equals(payMenuList.get(position).getType())) { //微信
                                    if (jsonWithdrawInfo.getData().getWechat() == null) {
                                        startActivity(new Intent(getNowContext(), BogoWithdrawAccountActivity.class).putExtra("type", "2"));
                                    }
                                }
                            } else if (view.getId() == R.id.cb_check) { //选中
                                // The selection is stored both in the adapter and in
                                // selectPayItemPos, which the submit path reads.
                                payMenuAdapter.setSelectPos(position);
                                selectPayItemPos = position;
                            }

                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * The back button arrives here through the listener from initToolBar, not through this
     * annotation.
     */
    @OnClick({R.id.tv_withdraw, R.id.iv_alipay, R.id.iv_wechat})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.iv_alipay:
                payType = 1;
                iv_alipay.setImageResource(R.mipmap.icon_pay_select);
                iv_wechat.setImageResource(R.mipmap.icon_pay_unselect);
                break;
            case R.id.iv_wechat:
                payType = 2;
                iv_alipay.setImageResource(R.mipmap.icon_pay_unselect);
                iv_wechat.setImageResource(R.mipmap.icon_pay_select);
                break;
            case R.id.tv_withdraw:
                if (TextUtils.isEmpty(etWithdraw.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请填写提现金额!");
                    return;
                }
                // The amount is a whole number; zero, negative or unreadable values are rejected.
                money = StringUtils.toInt(etWithdraw.getText().toString().trim());
                if (money <= 0) {
                    ToastUtil.toastShortMessage("请填写提现金额!");
                    return;
                }
                // -1 means no row has been chosen; without this check the list lookup below would
                // throw.
                if (selectPayItemPos < 0) {
                    ToastUtil.toastShortMessage("请选择提现方式");
                    return;
                }
                // A method with a bound account withdraws right away; otherwise the user is sent
                // to bind one first and must tap submit again afterwards.
                if ("1".equals(payMenuList.get(selectPayItemPos).getType())) { //支付宝
                    if (jsonWithdrawInfo.getData().getAlipay() != null) {
                        doWithdraw();
                    } else {
                        startActivity(new Intent(getNowContext(), BogoWithdrawAccountActivity.class).putExtra("type", "1"));
                    }
                } else if ("2".equals(payMenuList.get(selectPayItemPos).getType())) { //微信
                    if (jsonWithdrawInfo.getData().getWechat() != null) {
                        doWithdraw();
                    } else {
                        startActivity(new Intent(getNowContext(), BogoWithdrawAccountActivity.class).putExtra("type", "2"));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the info every time the screen returns, e.g. after binding an account.
        getWithdrawInfo();
    }

    private void doWithdraw() {
        // Sends the whole-number amount parsed in onClick and the type of the selected row.
        Api.doWithdraw(uId, uToken, payMenuList.get(selectPayItemPos).getType(), money, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
               // The server message is toasted whatever the code, and the info is reloaded so the
               // balance text reflects the withdrawal.
               JsonRequest jsonRequest= new Gson().fromJson(s, JsonRequest.class);
               ToastUtil.toastShortMessage(jsonRequest.getMsg());
               getWithdrawInfo();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors fall to the StringCallback default without a message.
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected Context getNowContext() {
        // Used as the context for the layout manager and for the intents that open the binding
        // screen.
        return this;
    }
}
