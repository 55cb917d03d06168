package com.raldador.mapcat.biz.receiver

import android.content.Context
import com.raldador.mapcat.bean.record.LocationRecordBean
import com.raldador.mapcat.utils.PrivacyUtil
import com.raldador.module.biz.map.AMapLocationHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each own location fix on to the listeners as a LocationRecordBean.
 */
object LocationReceiver {
    private val listeners = CopyOnWriteArrayList<(LocationRecordBean) -> Unit>()
    private var startedWith: Context? = null

    fun privacyAgree(context: Context?) {
        if (context == null) return
        AMapLocationHelper.privacyAgree(context)
        AMapLocationHelper.setLocationCallback { location ->
            val bean = LocationRecordBean.fromMapLocation(location).apply { setupTypeBySpeed() }
            listeners.forEach { it(bean) }
        }
    }

    /**
     * Starts location once the privacy consent is stored; the client is built once per app context.
     */
    fun startLocation(context: Context?) {
        val appContext = context?.applicationContext ?: return
        if (!PrivacyUtil.isCacheAgree()) return
        if (startedWith === appContext) {
            AMapLocationHelper.start()
            return
        }
        privacyAgree(appContext)
        AMapLocationHelper.init(appContext)
        startedWith = appContext
    }

    fun addLocationListener(listener: (LocationRecordBean) -> Unit) {
        listeners.add(listener)
    }

    fun removeLocationListener(listener: (LocationRecordBean) -> Unit) {
        listeners.remove(listener)
    }
}
