/*
 * Wires the app into Umeng push. preInit only configures Umeng with the app key and channel. init
 * takes the PushAgent, installs the message and click handlers through pushSetting, logs vendor
 * tokens, requests registration and then registers each vendor channel. A successful registration
 * saves the device token in Configs and, depending on LoginCache flags, uploads it through
 * LoginHelper. Incoming notification messages are announced to the rest of the app as a BizEvent
 * on the default EventBus.
 */
package com.raldador.mapcat.push;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.raldador.mapcat.eventbus.BizEvent;
import com.raldador.mapcat.ui.LoginHelper;
import com.raldador.mapcat.user.LoginCache;
import com.raldador.mapcat.utils.ChannelUtil;
import com.raldador.mapcat.utils.Configs;
import com.raldador.module.base.log.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class PushHelper {

    public static final String TAG = "PushHelper";

    /**
     * Configures Umeng with the app key and the channel from ChannelUtil; nothing is registered
     * here, that is left to init.
     */
    public static void preInit(Context context) {
        //友盟预初始化
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", ChannelUtil.INSTANCE.getChannel());
    }

    /**
     * Handlers are installed by pushSetting before register is called; registerDevicePush runs
     * right after the register request, without waiting for its callback.
     */
    public static void init(final Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);

        pushSetting(context);

        //设置第三方推送
        mPushAgent.setThirdTokenCallback((type, token) -> {
            LogUtil.INSTANCE.d(TAG, PushHelper.class, "push type:" + type + " token:" + token);
        });

        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回 device token
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "deviceToken: " + deviceToken);
                updateDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // Failure is only logged: there is no retry, and any token already saved under
                // deviceToken stays as it was.
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "register failed! code:" + errCode + "," + "desc:" + errDesc);
            }
        });
        registerDevicePush(context);
    }

    /**
     * Always saves the token locally, even when it is empty, then uploads it only if isLogin and
     * getCurrentIsLogin are both true, getCurrentIsUpdateDeviceToken is false and the token is
     * non-empty. For example, a logged-in user whose getCurrentIsUpdateDeviceToken is already true
     * gets the new value stored in Configs but not sent.
     */
    private static void updateDeviceToken(String token) {
        Configs.INSTANCE.getInstance().encode("deviceToken", token);
        if (LoginCache.INSTANCE.isLogin() && LoginCache.INSTANCE.getCurrentIsLogin() && !LoginCache.INSTANCE.getCurrentIsUpdateDeviceToken() && !TextUtils.isEmpty(token)) {
            LoginHelper.INSTANCE.updateDeviceToken(token);
        }
    }

    /**
     * 各厂商推送注册
     */
    private static void registerDevicePush(Context context) {
        // Argument order differs per vendor: Xiaomi and Meizu take ID then key, OPPO takes key
        // then secret; Huawei, Vivo and Honor get no credentials here.
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);

        HuaWeiRegister.register(context.getApplicationContext());

        MeizuRegister.register(context, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);

        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);

        VivoRegister.register(context);

        HonorRegister.register(context);
    }

    /**
     * 推送设置
     */
    private static void pushSetting(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //通知栏显示数量
        mPushAgent.setDisplayNotificationNumber(0);

        //设置消息处理方式
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Calling super first keeps the SDK's default notification handling; the BizEvent
                // is posted only for notification messages, not for custom ones.
                super.dealWithNotificationMessage(context, msg);
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "notification receiver:\n" + msg.getRaw().toString());
                EventBus.getDefault().post(new BizEvent(BizEvent.CODE_RECEIVE_PUSH));
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg); //默认调用此方法
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "custom receiver:\n" + msg.getRaw().toString());
            }

        };

        mPushAgent.setMessageHandler(messageHandler);

        //设置通知点击的处理方式
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                // Each click override calls super so the SDK's default action still runs, then
                // logs the raw message; no app-specific routing is added.
                super.openActivity(context, msg);
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "click open activity:\n" + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "click launch app:\n" + msg.getRaw().toString());
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "click open deeplink:\n" + msg.getRaw().toString());

            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                LogUtil.INSTANCE.d(TAG, PushHelper.class, "dismissNotification:\n" + msg.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

}
