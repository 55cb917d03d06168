/*
 * Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat OpenSDK): a request to WeChat. The real
 * OpenSDK works through the WeChat app, which cannot run here (see openapi/WXApiImpl.java, also for the
 * bundle keys).
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_type", getType());
        bundle.putString("wx_transaction", transaction);
    }
}
