/*
 * Stand-in for com.tencent.mm.opensdk.modelpay.PayReq (WeChat OpenSDK): a WeChat Pay request (type 5).
 * The real OpenSDK works through the WeChat app, which cannot run here (see openapi/WXApiImpl.java, also
 * for the bundle keys).
 */
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("wx_pay_app_id", appId);
        bundle.putString("wx_pay_partner_id", partnerId);
        bundle.putString("wx_pay_prepay_id", prepayId);
        bundle.putString("wx_pay_nonce_str", nonceStr);
        bundle.putString("wx_pay_time_stamp", timeStamp);
        bundle.putString("wx_pay_package_value", packageValue);
        bundle.putString("wx_pay_sign", sign);
    }
}
