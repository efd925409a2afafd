package com.solnenix.videoline.inter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.ui.common.LoginUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A callback that knows the screen it answers to; a reply with code 10001 (the token is no longer
 * valid) logs the user out from that screen.
 */
public abstract class JsonCallback extends StringCallback {

    public abstract Context getContextToJson();

    @Override
    public void onSuccess(String s, Call call, Response response) {
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastUtils.showLong("网络错误");
    }

    @Override
    public void onAfter(String s, Exception e) {
        if (s != null && ApiUtils.toJsonObject(s).getIntValue("code") == 10001) {
            LoginUtils.doLoginOut(getContextToJson());
        }
    }
}
