/*
 * Login result data whose derived members report bindings, VIP state and match status; the
 * head-URL properties read LoginCache.loginInfo, not this instance.
 */
package com.raldador.mapcat.bean

import androidx.annotation.Keep
import com.raldador.mapcat.user.LoginCache

@Keep
data class LoginInfo(
    var new:Boolean? = null,
    var token: String? = null,
    var user: User? = null,
    var matchUser: MatchUser? = null,
    var wxBind: String? = null,
    var qqBind: String? = null,
    var accessToken: String? = null,
    var refreshToken: String? = null
) {
    /**
     * Null and empty strings both count as unbound.
     */
    val isBindWX:Boolean
        get() = !wxBind.isNullOrEmpty()
    val isBindQQ: Boolean
        get() = !qqBind.isNullOrEmpty()

    val myHeadUrl: String?
        get() = LoginCache.loginInfo?.user?.image
    val otherHeadUrl: String?
        get() = LoginCache.loginInfo?.matchUser?.image

    /**
     * Only the user's own flag counts, and a null user yields false.
     */
    fun isVip():Boolean{
        return isVipMy()
    }
    fun vipExpireTime():String?{
        return  user?.vipEndTime
    }
    fun hasMatched():Boolean{
        return  matchUser != null
    }
    private fun isVipMy():Boolean{
        return  user?.vip == true
    }
    private fun isVipOther():Boolean{
        return  matchUser?.vip == true
    }
}
