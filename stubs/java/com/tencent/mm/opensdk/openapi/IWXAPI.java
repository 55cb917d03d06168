/*
 * Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat OpenSDK). The real OpenSDK works through
 * the WeChat app, which cannot run here (see WXApiImpl.java, also for the intents it sends and reads).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
