/*
 * Builds a new JSONObject of device, network, app-version and package fields from Build, NetUtil,
 * Configs and the given context on each call.
 */
package com.raldador.mapcat.bean

import android.content.Context
import android.os.Build
import com.raldador.mapcat.umeng.UMengHelper
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.NetUtil
import java.util.Locale
import org.json.JSONObject

object LocalConfig {
    fun getLocalConfig(context:Context):JSONObject {
        val config = JSONObject()
        config.put("gid", "-2")
        config.put("appId", 54)
        config.put("sv", Build.VERSION.RELEASE)
        config.put("pt", Build.MODEL.lowercase(Locale.getDefault()))
        config.put("nt", NetUtil.getNetworkState(context))
        // "did" is added only when the cached id is non-null; otherwise the key is absent rather
        // than empty.
        UMengHelper.getUMidCache()?.run {
            config.put("did",this)
        }
        try {
            // decodeLong falls back to 0, and toInt() narrows the Long, so values beyond Int range
            // wrap.
            config.put("versionCode",Configs.getInstance().decodeLong("versionCode",0).toInt())
        }catch (e:Exception){
            // versionCode is left out when it can't be read
        }
        // A missing versionName becomes an empty string, so this key is always present.
        config.put("versionName",Configs.getInstance().decodeString("versionName")?:"")
        config.put("pack", context.packageName)
        config.put("ph",Build.BRAND.lowercase(Locale.getDefault()))
        return config
    }
}
