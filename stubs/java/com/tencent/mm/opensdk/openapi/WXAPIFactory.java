/*
 * Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (WeChat OpenSDK). The real OpenSDK works
 * through the WeChat app, which cannot run here (see WXApiImpl.java).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context, appId);
    }
}
