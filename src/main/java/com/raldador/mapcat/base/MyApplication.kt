/*
 * Application entry point that stores itself in a companion singleton and runs startup in a fixed
 * order: logging, process lifecycle logging, MMKV, channel, analytics pre-init, version info,
 * toasts, the login cache and a device UUID. MMKV is initialized before the channel, version and
 * UUID steps that store values through ChannelUtil and Configs. The companion object holds
 * process-wide state such as the app instance, a main-thread Handler, a shared bitmap and the
 * login and password flags.
 */
package com.raldador.mapcat.base

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.elvishew.xlog.XLog
import com.raldador.mapcat.umeng.UMengHelper
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.ChannelUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.ToastUtils
import com.raldador.module.base.log.LogUtil
import com.tencent.mmkv.MMKV
import com.tencent.vasdolly.helper.ChannelReaderUtil

import java.util.UUID

class MyApplication : Application() {
    private var countActivity = 0
    private var isFirstInit = true
    private var isBackground = true

    override fun onCreate() {
        super.onCreate()
        // Set first, so appContext returns non-null for the rest of startup.
        app = this
        //设置要不要打印日志
        LogUtil.LOG = false
        XLog.init()
        initAppLifeCycle()
        MMKV.initialize(this)
        initChannel()
        UMengHelper.preInitUMENG()
        initVersionCode()
        initVersionName()
        ToastUtils.init(applicationContext)
        LoginCache.init()
        initUUID()
    }

    private fun initAppLifeCycle() {
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, so these log whole-app foreground and background changes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onForeground() {
                XLog.d("ntlntl app 前台")
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onBackGround() {
                XLog.d("ntlntl app 后台")
            }
        })
    }

    private fun initVersionCode() {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // Returns a Long that includes versionCodeMajor on newer platforms.
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            Configs.instance.encode("versionCode", versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initVersionName() {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            Configs.instance.encode("versionName", versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化渠道相关内容
     */
    private fun initChannel() {
        val channel = ChannelReaderUtil.getChannel(this)
        ChannelUtil.saveChannel(channel)
    }

    private fun initUUID():String{
        // Creates a random UUID only when none is stored and reuses the stored one afterwards,
        // keeping it stable across launches; onCreate ignores the return value.
        return if (Configs.instance.decodeString("uuid").isNullOrEmpty()){
            val uuid:String = UUID.randomUUID().toString()
            Configs.instance.encode("uuid",uuid)
            uuid
        } else {
            Configs.instance.decodeString("uuid")!!
        }
    }

    companion object {
        var app: MyApplication? = null
        var toBackTime: Long = 0
        val appContext: Context?
            @JvmName("appContext") get() = app?.applicationContext
        fun getAppContext(): Context? = appContext
        /**
         * Bound to the main looper, so posted runnables run on the UI thread.
         */
        val mHandler = Handler(Looper.getMainLooper())
        var shareBitmap:Bitmap?=null
        var isPassword=false
        var isLogin=false//是否登陆
        var needPassword=false//是否需要输入密码

    }
}
