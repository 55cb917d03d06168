/*
 * Stand-in for com.umeng.message.UmengMessageHandler (UMeng push): what happens when a push message
 * arrives. The real SDK works through UMeng's push servers, which nothing here may reach (see
 * PushAgent.java). A notification message is shown in the notification bar as a plain notification made
 * from the message's title and text.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class UmengMessageHandler {

    private static final String CHANNEL_ID = "umeng_push";
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public UmengMessageHandler() {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && nm != null) {
            nm.notify(nextId.getAndIncrement(), notification);
        }
    }

    public Notification getNotification(Context context, UMessage msg) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        return builder
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setAutoCancel(true)
                .build();
    }

    /** A custom (data-only) message shows nothing; the app's subclass decides what it means. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
