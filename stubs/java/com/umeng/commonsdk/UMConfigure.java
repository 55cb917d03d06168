/*
 * Stand-in for com.umeng.commonsdk.UMConfigure (UMeng common SDK). The real SDK reports the device and
 * the app's use to UMeng's servers; nothing may leave this machine, so this one keeps the set-up values
 * locally. The UMID (a device id the real SDK hands out after init) is a random id made once and kept in
 * the application's own SharedPreferences. There is no OAID provider on this host, so the OAID is empty.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static final String PREFS = "umeng_common";
    private static final String KEY_UMID = "umid";

    private static volatile String appKey;
    private static volatile String channel;
    private static volatile boolean logEnabled;
    private static volatile boolean initialized;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        if (logEnabled) {
            Log.d(TAG, "preInit appkey=" + appkey + " channel=" + channel);
        }
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        initialized = true;
        if (logEnabled) {
            Log.d(TAG, "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** No OAID provider exists on this host: the listener gets an empty id. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }

    /** The device's UMID once init() has run; empty before. */
    public static String getUMIDString(Context context) {
        if (!initialized || context == null) {
            return "";
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (UMConfigure.class) {
            String umid = sp.getString(KEY_UMID, null);
            if (umid == null) {
                umid = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_UMID, umid).commit();
            }
            return umid;
        }
    }
}
