/*
 * Stand-in for com.tencent.mm.opensdk.modelpay.PayResp (WeChat OpenSDK): WeChat Pay's answer (type 5).
 * The real OpenSDK works through the WeChat app, which cannot run here (see openapi/WXApiImpl.java, also
 * for the bundle keys).
 */
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 5;
    }
}
