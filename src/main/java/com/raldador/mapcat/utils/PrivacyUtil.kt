/*
 * Records privacy consent. The flag persists in MMKV under "isAgreePrivacy", while the timestamp
 * lives only in memory and stays null until saveCacheAgree runs in this process; saveCacheAgree
 * then notifies LocationReceiver.
 */
package com.raldador.mapcat.utils

import com.raldador.mapcat.base.MyApplication
import com.raldador.mapcat.biz.receiver.LocationReceiver

object PrivacyUtil {

    var privacyAgreeTimeStamp: Long? = null

    fun isCacheAgree(): Boolean = Configs.getInstance().decodeBool("isAgreePrivacy", false)

    fun saveCacheAgree() {
        privacyAgreeTimeStamp = System.currentTimeMillis()
        Configs.getInstance().encode("isAgreePrivacy", true)

        LocationReceiver.privacyAgree(MyApplication.getAppContext())
    }

}
