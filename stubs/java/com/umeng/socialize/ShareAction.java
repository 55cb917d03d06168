/*
 * Stand-in for com.umeng.socialize.ShareAction (UMeng share), which the registry does not serve.
 * share() hands the content to the platform's app as the real SDK does: it starts an activity intent
 * (ACTION_SEND, type text/plain) addressed to the app's package (WEIXIN "com.tencent.mm",
 * QQ "com.tencent.mobileqq") with the extras EXTRA_* below. That app cannot run here; its answer reaches
 * the share's listener only when a test plays it and calls deliverResult(...).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    public static final String EXTRA_APP_ID = "share_app_id";
    public static final String EXTRA_TEXT = "share_text";
    public static final String EXTRA_TITLE = "share_title";
    public static final String EXTRA_DESCRIPTION = "share_description";
    public static final String EXTRA_URL = "share_url";
    public static final String EXTRA_THUMB = "share_thumb";

    private static SHARE_MEDIA pendingPlatform;
    private static UMShareListener pendingListener;

    private final Activity activity;
    private String text;
    private UMWeb web;
    private UMShareListener callback;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        if (platform == null) {
            return;
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        boolean weixin = platform == SHARE_MEDIA.WEIXIN;
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(weixin ? "com.tencent.mm" : "com.tencent.mobileqq")
                .setType("text/plain")
                .putExtra(EXTRA_APP_ID, weixin ? PlatformConfig.getWeixinAppId() : PlatformConfig.getQQAppId())
                .putExtra(EXTRA_TEXT, text);
        if (web != null) {
            intent.putExtra(EXTRA_TITLE, web.getTitle())
                    .putExtra(EXTRA_DESCRIPTION, web.getDescription())
                    .putExtra(EXTRA_URL, web.toUrl());
            if (web.getThumb() != null) {
                intent.putExtra(EXTRA_THUMB, web.getThumb().toByte());
            }
        }
        synchronized (ShareAction.class) {
            pendingPlatform = platform;
            pendingListener = callback;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            synchronized (ShareAction.class) {
                pendingPlatform = null;
                pendingListener = null;
            }
            if (callback != null) {
                callback.onError(platform, new Throwable("未安装" + (weixin ? "微信" : "QQ"), e));
            }
        }
    }

    /**
     * Test entry, playing the other app: delivers its answer to the listener of the last share
     * (Activity.RESULT_OK: shared, RESULT_CANCELED: cancelled, anything else: error with that message).
     * Call it on the main thread. Returns false when no share is waiting for an answer.
     */
    public static boolean deliverResult(int resultCode, String errorMessage) {
        SHARE_MEDIA platform;
        UMShareListener listener;
        synchronized (ShareAction.class) {
            platform = pendingPlatform;
            listener = pendingListener;
            pendingPlatform = null;
            pendingListener = null;
        }
        if (platform == null) {
            return false;
        }
        if (listener != null) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onResult(platform);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                listener.onCancel(platform);
            } else {
                listener.onError(platform, new Throwable(errorMessage));
            }
        }
        return true;
    }
}
