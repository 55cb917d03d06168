/*
 * A matched user's profile; vip defaults to false and every other field to null.
 */
package com.raldador.mapcat.bean

import androidx.annotation.Keep

@Keep
data class MatchUser(
    var id:Int? = null,
    var name:String? = null,
    var image: String? = null,
    var vip:Boolean = false,
    var time: Long? = null,
    var phoneModel: String? = null,
    var locationState:Int? = null,
    var vipEndTime:Long? = null
)
