/*
 * Replacement for OkGo 2 (com.lzy.okgo), which no registry serves: only the members the app calls,
 * done on OkHttp. Requests run on OkHttp's threads; callbacks come back on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
