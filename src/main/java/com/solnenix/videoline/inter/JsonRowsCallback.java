package com.solnenix.videoline.inter;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.api.ApiUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads a reply whose rows stand under a top-level "list"; any other code shows the server's
 * message.
 */
public abstract class JsonRowsCallback extends StringCallback {

    public abstract void onRows(List<JSONObject> rows);

    @Override
    public void onSuccess(String s, Call call, Response response) {
        JSONObject json = ApiUtils.toJsonObject(s);
        if (json.getIntValue("code") == 1) {
            onRows(json.getJSONArray("list").toJavaList(JSONObject.class));
        } else {
            ToastUtils.showLong(json.getString("msg"));
        }
    }
}
