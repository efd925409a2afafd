/*
 * Shows invite earnings. On start it makes one request for the user's invite figures. If the reply
 * code is 1, it writes the totals, this month's figures and the invited-user count into five bound
 * text views. The top bar gets a white background, a black back icon, a title and a text button on
 * the right.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.json.JsonGetVideoInviteAgent;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

// 邀请好友页面
public class BogoInviteActivity extends BaseActivity {
    /**
     * The binding class fills these package-visible fields by id from the layout.
     */
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    @BindView(R.id.tv_month_total_money)
    TextView tv_month_total_money;
    @BindView(R.id.tv_month_total_income)
    TextView tv_month_total_income;
    @BindView(R.id.tv_month_total_user)
    TextView tv_month_total_user;

    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_invite;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        getTopBar().setBackgroundColor(getResources().getColor(R.color.white));
        // The right text button is given the invite_rule id; no listener is attached to it in this
        // class.
        getTopBar().addRightTextButton("规则", R.id.invite_rule);
        getTopBar().setTitle("邀请好友");
    }

    @Override
    protected void initData() {
        // Takes no arguments and uses the id and token held by the base class. There is no paging.
        requestGetData();
    }

    private void requestGetData() {
        Api.doGetVideoInviteAgentPage(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // getJsonObj is called through JsonRequestBase but given the subclass type, so the
                // result is a typed JsonGetVideoInviteAgent.
                JsonGetVideoInviteAgent jsonBase = JsonRequestBase.getJsonObj(s, JsonGetVideoInviteAgent.class);
                // On any code other than 1 the views keep their layout text, and nothing is shown
                // to the user.
                if (jsonBase.getCode() == 1) {
                    tv_month_total_income.setText(jsonBase.getData().getMonth_income_sum());
                    tv_month_total_money.setText(jsonBase.getData().getMonth_money_sum());
                    tv_total_money.setText(jsonBase.getData().getMoney_sum());
                    tv_total_income.setText(jsonBase.getData().getIncome_sum());
                    tv_month_total_income.setText(jsonBase.getData().getMonth_income_sum());
                    tv_month_total_user.setText(jsonBase.getData().getInvite_reg_user_sum());
                }
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @OnClick({R.id.tv_cash})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cash:
                break;
        }
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getTopBarLeftBackBtnRes() {
        // The black back icon matches the white top bar background set in initView.
        return R.drawable.icon_back_black;
    }
}
