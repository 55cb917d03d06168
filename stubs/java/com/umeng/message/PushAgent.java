/*
 * Stand-in for com.umeng.message.PushAgent (UMeng push). The real SDK registers the device with UMeng's
 * push servers and keeps a connection to them; nothing may leave this machine, so this one hands out a
 * device token made once and kept in the application's own SharedPreferences, and keeps the handlers.
 * A push message reaches the app only when a test plays the push server:
 *   PushAgent.getInstance(ctx).getMessageHandler().dealWithNotificationMessage(ctx, new UMessage(json))
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push";
    private static final String KEY_TOKEN = "device_token";

    private static PushAgent instance;

    private volatile Context context;
    private volatile UPushThirdTokenCallback thirdTokenCallback;
    private volatile int displayNotificationNumber;
    private volatile UmengMessageHandler messageHandler = new UmengMessageHandler();
    private volatile UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per process; it follows the latest application context. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) {
            instance = new PushAgent(app);
        }
        instance.context = app;
        return instance;
    }

    /** Hands the device token to the callback on a background thread, as the real SDK does. */
    public void register(final UPushRegisterCallback callback) {
        new Thread(() -> {
            String token = deviceToken();
            if (callback != null) {
                callback.onSuccess(token);
            }
        }, "push-register").start();
    }

    private String deviceToken() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (PushAgent.class) {
            String token = sp.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "")
                        + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                sp.edit().putString(KEY_TOKEN, token).commit();
            }
            return token;
        }
    }

    /** Kept; no phone maker's push service runs on this host, so it is never called. */
    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
        thirdTokenCallback = callback;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
