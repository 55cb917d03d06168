package com.raldador.mapcat.net.adbehavior

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.raldador.mapcat.bean.LocalConfig
import org.json.JSONObject

object JsonObjectLog {
    /**
     * A new JSON object with the device and app fields each log event starts from.
     */
    fun getInstance(context: Context): JSONObject {
        return LocalConfig.getLocalConfig(context)
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
