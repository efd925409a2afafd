/*
 * Plain stand-in for Tencent IM's TIMValueCallBack (the IM service can't be had here).
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T result);
}
