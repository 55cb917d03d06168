/*
 * Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (UMeng share's WeChat entry), which
 * the registry does not serve. The app's wxapi.WXEntryActivity extends it and hands WeChat's reply to the
 * OpenSDK itself, which calls onResp. Its own onReq/onResp just close the activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
