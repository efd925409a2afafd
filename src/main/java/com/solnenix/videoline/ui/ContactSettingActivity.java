package com.solnenix.videoline.ui;

import android.content.Context;
import android.view.View;

import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.UserModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Contact settings: turns do-not-disturb on or off on the server and in the saved user.
 */
public class ContactSettingActivity extends BaseActivity {

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_contact_setting;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("设置联系方式");
        findViewById(R.id.tv_open_disturb).setOnClickListener(this);
        findViewById(R.id.tv_close_disturb).setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        final boolean open = v.getId() == R.id.tv_open_disturb;
        Api.doRequestSetDoNotDisturb(open ? 1 : 2, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    UserModel user = SaveData.getInstance().getUserInfo();
                    user.setIs_open_do_not_disturb(open ? "1" : "0");
                    SaveData.getInstance().saveData(user);
                }
                showToastMsg(json.getMsg());
            }
        });
    }
}
