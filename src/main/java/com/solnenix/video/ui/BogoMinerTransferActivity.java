/*
 * Screen where the user enters a recipient ID and an amount to transfer. When the views are set
 * up, it styles the status bar and toolbar. It then requests a value with
 * Api.transferMinerCommission and, when the reply code is 1, puts the reply's data string into
 * tvCommission. The toolbar's back button and the submit view both route through onClick. On
 * submit it checks the two trimmed inputs, posts them with Api.submitTransfer and toasts the
 * server's message.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.json.JsonMinerDataModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BogoMinerTransferActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    /**
     * Bound to the view with id et_name; its trimmed text is sent as the recipient ID.
     */
    @BindView(R.id.et_name)
    EditText etRecipientId;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initView() {
        // The status bar becomes translucent and switches to light mode (dark icons), which suits
        // the black title set in initToolBar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        // This is the only call to getData in this class, so the value shown is fetched once per
        // setup.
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
        return R.layout.activity_miner_transfer;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    private void initToolBar() {
        topBar.setTitle("转让金额").setTextColor(getResources().getColor(R.color.black));
        // The left button gets id left_btn and this activity as its listener, so a tap reaches the
        // left_btn case in onClick.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
    }

    private void getData() {
        Api.transferMinerCommission(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonMinerDataModel jsonMinerDataModel = new Gson().fromJson(s, JsonMinerDataModel.class);
                // Any other code is ignored silently and tvCommission stays unchanged; onError
                // only defers to the base callback.
                if (jsonMinerDataModel.getCode() == 1) {
                    tvCommission.setText(jsonMinerDataModel.getData());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_submit:
                // Emptiness is tested on the trimmed text, so whitespace-only input is rejected.
                if(TextUtils.isEmpty(etRecipientId.getText().toString().trim())){
                    ToastUtil.toastShortMessage("请填写受理人ID");
                    return;
                }
                if(TextUtils.isEmpty(etMoney.getText().toString().trim())){
                    ToastUtil.toastShortMessage("请填写转让金额");
                    return;
                }
                // Values are passed amount first, then recipient, to match submit's signature. For
                // example, a recipient of " 7 " and an amount of " 50 " arrive as amount "50" and
                // recipientId "7".
                submit(etMoney.getText().toString().trim(), etRecipientId.getText().toString().trim());
        }
    }

    /**
     * Posts the transfer. Both inputs are cleared after any parsed reply, whatever its code, and
     * also after a network error, so a retry needs both values typed again.
     */
    public void submit(String amount, String recipientId) {
        Api.submitTransfer(uId, uToken, amount, recipientId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = new Gson().fromJson(s, JsonRequestBase.class);
                // The server's message is shown as it is, for success and failure alike.
                ToastUtil.toastShortMessage(jsonRequestBase.getMsg());
                etMoney.setText("");
                etRecipientId.setText("");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                etMoney.setText("");
                etRecipientId.setText("");
            }
        });
    }
}
