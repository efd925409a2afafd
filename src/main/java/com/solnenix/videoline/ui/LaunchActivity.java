package com.solnenix.videoline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.video.ui.BogoLoginMainActivity;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The start: loads the configuration from the server, then opens the login screen when nobody is
 * signed in, else the main screen.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Api.getConfig(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject reply = ApiUtils.toJsonObject(s);
                if (reply.getIntValue("code") == 1) {
                    ConfigModel.saveInitData(reply.getString("data"));
                }
                open();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Without the server the last saved configuration is used.
                open();
            }
        });
    }

    private void open() {
        Class<?> next = SaveData.getInstance().getUserInfo() == null ? BogoLoginMainActivity.class : BogoVideoMainActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
