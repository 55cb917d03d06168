/*
 * Stand-in for com.tencent.tauth.Tencent (QQ SDK), which the registry does not serve. The real SDK
 * logs in through the QQ app, which talks to QQ's servers; that app cannot run here. login() starts it
 * the same way: startActivityForResult with request code 11101 (Constants.REQUEST_LOGIN) and the intent
 *   action ACTION_LOGIN, package "com.tencent.mobileqq",
 *   extras "client_id" (String, app id), "scope" (String), "pkg_name" (String, the caller's package).
 * A test playing QQ answers through the activity result, which the app forwards to onActivityResultData:
 *   RESULT_OK with the String extra "key_response" holding JSON
 *     {"ret": 0, "openid": "...", "access_token": "...", "expires_in": 7776000, ...}
 *     -> listener.onComplete(that JSONObject); "ret" other than 0 -> onError(ret, "msg");
 *   RESULT_CANCELED -> listener.onCancel(); a missing or unreadable reply -> onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final String ACTION_LOGIN = "com.tencent.mobileqq.action.LOGIN";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static volatile boolean permissionGranted;
    private static IUiListener pendingListener;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /** The user agreed to the privacy policy; nothing works before. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Starts the QQ app for the login; 0 when started, -1 when it could not be. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (!permissionGranted) {
            if (listener != null) {
                listener.onError(new UiError(-1, "未授权隐私协议", "call Tencent.setIsPermissionGranted(true) first"));
            }
            return -1;
        }
        Intent intent = new Intent(ACTION_LOGIN).setPackage(QQ_PACKAGE)
                .putExtra("client_id", appId)
                .putExtra("scope", scope)
                .putExtra("pkg_name", context.getPackageName());
        synchronized (Tencent.class) {
            pendingListener = listener;
        }
        try {
            activity.startActivityForResult(intent, Constants.REQUEST_LOGIN);
            return 0;
        } catch (ActivityNotFoundException e) {
            synchronized (Tencent.class) {
                pendingListener = null;
            }
            if (listener != null) {
                listener.onError(new UiError(-6, "未安装QQ", e.toString()));
            }
            return -1;
        }
    }

    /**
     * Reads the QQ app's answer to login(). The listener given here wins; with null, the one given to
     * login() answers. Returns false when the result is not a QQ login result.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN) {
            return false;
        }
        IUiListener l;
        synchronized (Tencent.class) {
            l = listener != null ? listener : pendingListener;
            pendingListener = null;
        }
        if (l == null) {
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            l.onCancel();
            return true;
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        if (resultCode != Activity.RESULT_OK || response == null) {
            l.onError(new UiError(-6, "登录失败", "resultCode=" + resultCode + ", key_response=" + response));
            return true;
        }
        try {
            JSONObject json = new JSONObject(response);
            int ret = json.optInt("ret", 0);
            if (ret != 0) {
                l.onError(new UiError(ret, json.optString("msg"), response));
            } else {
                l.onComplete(json);
            }
        } catch (JSONException e) {
            l.onError(new UiError(-4, "返回数据格式错误", response));
        }
        return true;
    }
}
