/*
 * Stand-in for com.tencent.mm.opensdk.modelpay.PayResp (WeChat OpenSDK): WeChat Pay's answer (type 5).
 * The real OpenSDK works through the WeChat app, which cannot run here (see openapi/WXApiImpl.java, also
 * for the bundle keys).
 */
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String extData;

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("wx_pay_prepay_id", prepayId);
        bundle.putString("wx_pay_ext_data", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("wx_pay_prepay_id");
        extData = bundle.getString("wx_pay_ext_data");
    }
}
