/*
 * Replacement for OkGo 2's StringCallback: the reply body as a string, on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    /** Runs last: after onSuccess with the body, or after onError with the exception. */
    public void onAfter(String s, Exception e) {
    }
}
