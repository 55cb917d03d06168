/*
 * Receives WeChat pay callbacks and reports them to the WeChat pay object held by PayManager.
 * onResp forwards only type 5 responses to processPayResult, which maps errCode to directSuccess
 * or directError. The activity finishes for every response, whatever its type.
 */
package com.raldador.mapcat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.elvishew.xlog.XLog;
import com.raldador.mapcat.pay.PayManager;
import com.raldador.mapcat.pay.abs.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // handleIntent dispatches the new intent to onReq or onResp, just as in onCreate.
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        XLog.d("pay entry onResp " + type);
        // 5 为支付结果
        if (type == 5) {
            processPayResult(baseResp);
        }
        finish();
    }

    private void processPayResult(BaseResp resp) {
        XLog.d("onPayFinish, errCode = " + resp.errCode);
        // errCode 0 means success, -1 maps to WX_ERROR, -2 to WX_CANCEL, and any other code, for
        // example -3, also maps to WX_ERROR.
        switch (resp.errCode) {
            case 0:
                // Success is reported 3 * 1000 = 3000 ms later through a Handler on the calling
                // thread's looper, after this activity has already finished, so the Runnable
                // touches only the PayManager singleton.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //等待充值成功
                        PayManager.Companion.getInstance().getWxPay().directSuccess();
                    }
                }, 3 * 1000);
                break;
            case -1:
                PayManager.Companion.getInstance().getWxPay().directError(PayResult.WX_ERROR);
                break;
            case -2:
                PayManager.Companion.getInstance().getWxPay().directError(PayResult.WX_CANCEL);
                break;
            default:
                PayManager.Companion.getInstance().getWxPay().directError(PayResult.WX_ERROR);
                break;
        }
        finish();
    }

}
