/*
 * Answers device questions from platform data. Brand checks lowercase Build.BRAND with the default
 * locale and match by substring. Install checks scan the installed package list for fixed package
 * names, ignoring case. The remaining methods return the Android ID and a brand-plus-model label.
 * Methods that need a context take it from MyApplication.getAppContext() and return false or null
 * when it is null.
 */
package com.raldador.mapcat.utils

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.raldador.mapcat.base.MyApplication
import java.util.Locale

object DeviceUtil {

    /**
     * Because matching is by substring, a brand string that contains several of these names makes
     * each matching check true.
     */
    fun isIqoo(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("iqoo")

    fun isVivo(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("vivo")

    fun isRedmi(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("redmi")

    fun isXiaomi(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("xiaomi")

    fun isRealme(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("realme")

    fun isOppo(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("oppo")

    fun isHonor(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("honor")

    fun isHuaWei(): Boolean
        = Build.BRAND.lowercase(Locale.getDefault()).contains("huawei")

    fun isWXInstall(): Boolean {

        // The loop returns on the first matching package; with no context or no match the result
        // is false.
        MyApplication.getAppContext()?.let { context ->
            val list = context.packageManager.getInstalledPackages(0)
            for (info in list) {
                if (info.packageName.equals("com.tencent.mm", true)) {
                    return true
                }
            }
        }
        return false
    }

    fun isQQInstall(): Boolean {
        MyApplication.getAppContext()?.let { context ->
            val list = context.packageManager.getInstalledPackages(0)
            for (info in list) {
                val packageName = info.packageName
                val isQQLite = packageName.equals("com.tencent.qqlite", true)
                val isQQ = packageName.equals("com.tencent.mobileqq", true)
                if (isQQLite || isQQ) {
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        return MyApplication.getAppContext()?.run {
            Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
    }

    /**
     * With BRAND "acme" and MODEL "X1" this yields "acme X1".
     */
    fun getPhoneModel(): String {
        return "${Build.BRAND} ${Build.MODEL}"
    }

}
