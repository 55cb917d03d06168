/*
 * Handles WeChat callbacks on top of the Umeng share callback activity. The IWXAPI created in
 * onCreate is reused in onNewIntent. onResp sends login authorization results to the activity
 * named in the response's transaction, while every other response goes to WXCallbackActivity.
 */
package com.raldador.mapcat.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {
        XLog.d("wechat onResp: " + resp.getType());
        // 1 为登录授权的返回
        if (resp.getType() == 1) {
            XLog.d("onResp: auth");
            String transaction = ((SendAuth.Resp) resp).transaction;
            try {
                // transaction 中携带了发起授权的 Activity 类名
                Class clazz = Class.forName(transaction);
                if (clazz == null) {
                    XLog.d("onResp: 3");
                    super.onResp(resp);
                    return;
                }
                XLog.d("onResp: 1");
                // The launched activity must read err_code and code from its intent extras;
                // nothing is passed to super in this branch.
                Intent intent = new Intent(this, clazz);
                intent.putExtra("err_code", resp.errCode);
                intent.putExtra("code", ((SendAuth.Resp) resp).code);
                finish();
                startActivity(intent);
            } catch (Exception e) {
                super.onResp(resp);
            }
        } else {
            super.onResp(resp);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback before it is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

}
