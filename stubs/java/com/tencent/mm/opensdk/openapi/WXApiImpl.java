/*
 * Stand-in for the WeChat OpenSDK's IWXAPI implementation. The real OpenSDK hands requests to the WeChat
 * app, which talks to WeChat's servers; that app cannot run here, so a request is an activity intent
 * addressed to the WeChat package, and a test playing WeChat answers by starting the app's
 * wxapi.WXEntryActivity / WXPayEntryActivity with a reply intent.
 *
 * Request (sendReq): action ACTION_REQUEST, package "com.tencent.mm", extras
 *   "wx_app_id" (String, this API's app id), "wx_app_package" (String, the caller's package),
 *   and the request's own toBundle():
 *   "wx_type" (int: 1 SendAuth.Req, 5 PayReq), "wx_transaction" (String);
 *   SendAuth.Req: "wx_auth_scope", "wx_auth_state";
 *   PayReq: "wx_pay_app_id", "wx_pay_partner_id", "wx_pay_prepay_id", "wx_pay_nonce_str",
 *           "wx_pay_time_stamp", "wx_pay_package_value", "wx_pay_sign".
 * Reply (read by handleIntent): the extras a response's toBundle() writes:
 *   "wx_type" (int: 1 SendAuth.Resp, 5 PayResp), "wx_err_code" (int: 0 ok, -2 cancelled, -1/-4 error),
 *   "wx_err_str" (String), "wx_transaction" (String, echoed from the request);
 *   SendAuth.Resp: "wx_auth_code".
 *   A test builds it with e.g. resp.toBundle(bundle); new Intent(ctx, WXEntryActivity.class).putExtras(bundle).
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

final class WXApiImpl implements IWXAPI {

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String ACTION_REQUEST = "com.tencent.mm.opensdk.action.REQUEST";

    private final Context context;
    private String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) {
            return false;
        }
        Bundle extras = new Bundle();
        req.toBundle(extras);
        extras.putString("wx_app_id", appId);
        extras.putString("wx_app_package", context.getPackageName());
        Intent intent = new Intent(ACTION_REQUEST).setPackage(WECHAT_PACKAGE).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (handler == null || extras == null || !extras.containsKey("wx_type") || !extras.containsKey("wx_err_code")) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("wx_type")) {
            case 1:
                resp = new SendAuth.Resp(extras);
                break;
            case 5:
                resp = new PayResp(extras);
                break;
            default:
                return false;
        }
        handler.onResp(resp);
        return true;
    }
}
