package com.solnenix.videoline.inter;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A callback that knows the screen it answers to.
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
}
