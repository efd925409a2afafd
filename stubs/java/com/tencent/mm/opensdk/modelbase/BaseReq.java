/*
 * Plain stand-in for WeChat OpenSDK's BaseReq (billing: WeChat can't be had here).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
