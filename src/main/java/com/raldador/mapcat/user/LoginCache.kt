/*
 * Holds the signed-in user's LoginInfo in memory and mirrors it as JSON under the "userInfo" key
 * of the Configs store; init() loads it back at startup. Most queries read the in-memory object
 * and return false or empty text when nothing is loaded, while the login-type checks read the
 * stored "loginType" integer on each call. saveLogin replaces both copies, saveUser and
 * saveMatchUser only patch an existing login, and logout clears memory and removes the session
 * keys.
 */
package com.raldador.mapcat.user

import android.graphics.Bitmap
import android.text.TextUtils

import com.raldador.mapcat.base.MyApplication
import com.raldador.mapcat.bean.LoginInfo
import com.raldador.mapcat.bean.MatchUser
import com.raldador.mapcat.bean.User
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.Utils
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object LoginCache {
    var loginInfo: LoginInfo? = null      //用户信息
    var currentIsUpdateDeviceToken: Boolean = false
    var currentIsLogin: Boolean = false
    var myHeadBitmap: Bitmap? = null
        private set
    var otherHeadBitmap: Bitmap? = null
        private set

    fun init() {
        // Unparseable stored JSON is swallowed, so loginInfo keeps its previous value.
        val json: String? = Configs.getInstance().decodeString("userInfo")
        if (null != json) {
            try {
                loginInfo = Gson().fromJson(json, LoginInfo::class.java)
            } catch(e: Exception) {
            }
        }
    }

    fun getId(): String {
        // String concatenation turns a null id into the text "null", so with no login this returns
        // "null", and id 42 gives "42".
        return "" + loginInfo?.user?.id
    }

    fun isVip(): Boolean {
        return loginInfo?.isVip() == true
    }

    fun vipExpireTime(): String? {
        return loginInfo?.vipExpireTime()
    }

    fun hasMatched(): Boolean {
        return loginInfo?.hasMatched() == true
    }

    fun matchCode(): String {
        return "${loginInfo?.user?.matchCode ?: ""}"
    }

    fun isBindWx(): Boolean {
        return loginInfo?.isBindWX == true
    }

    fun isBindQQ(): Boolean {
        return loginInfo?.isBindQQ == true
    }

    fun getWXName(): String {
        return "${loginInfo?.wxBind ?: ""}"
    }

    fun getQQName(): String {
        return "${loginInfo?.qqBind ?: ""}"
    }

    fun isLogin(): Boolean {
        // A loaded LoginInfo with an empty accessToken still counts as logged out.
        return null != loginInfo && !TextUtils.isEmpty(loginInfo?.accessToken)
    }

    fun isPushOpen(): Boolean {
        return loginInfo?.user?.push == true
    }

    fun isSocialLogin(): Boolean {
        // True for stored loginType 1, 2 or 3; only 0 means visitor.
        return isWXLogin() || isQQLogin() || isPasswordLogin()
    }

    fun isVisitorLogin(): Boolean {
        // A missing key reads as 0, so after logout removes "loginType" the user counts as a
        // visitor.
        return Configs.getInstance().decodeInt("loginType", 0) == 0
    }

    fun isWXLogin(): Boolean {
        return Configs.getInstance().decodeInt("loginType", 0) == 1
    }

    fun isQQLogin(): Boolean {
        return Configs.getInstance().decodeInt("loginType", 0) == 2
    }

    fun isPasswordLogin(): Boolean {
        return Configs.getInstance().decodeInt("loginType", 0) == 3
    }

    fun getUser(): User? {
        return loginInfo?.user
    }

    fun saveUser(userInfo: User?) {
        if (userInfo == null) return
        // With no login loaded, this and saveMatchUser do nothing and cannot start a session;
        // saveMatchUser accepts null to clear the match.
        loginInfo?.let {
            it.user = userInfo
            val json = Gson().toJson(it)
            Configs.getInstance().encode("userInfo", json)
        }
    }

    fun saveMatchUser(matchUser: MatchUser?) {
        loginInfo?.let {
            it.matchUser = matchUser
            val json = Gson().toJson(it)
            Configs.getInstance().encode("userInfo", json)
        }
    }

    fun saveLogin(loginInfo: LoginInfo?) {
        val json = Gson().toJson(loginInfo)
        Configs.getInstance().encode("userInfo", json)
        Configs.getInstance().encode("accessToken", loginInfo?.accessToken)
        Configs.getInstance().encode("refreshToken", loginInfo?.refreshToken)
        // Stores -1 when the login or its user is absent.
        Configs.getInstance().encode("userId", loginInfo?.user?.id ?: -1)
        this.loginInfo = loginInfo
    }

    @Synchronized
    private fun cacheUserImage() {
        // The lock only covers launching; loads finish later on the IO dispatcher in a fresh scope
        // with no owner to cancel it.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val userUrl = loginInfo?.myHeadUrl.let {
                Configs.getImgUrl(it)
            }
            val otherUrl = loginInfo?.otherHeadUrl.let {
                Configs.getImgUrl(it)
            }
            val context = MyApplication.getAppContext()
            // Both avatars are loaded as 51dp squares, the own head first, then the other.
            val sizePx = Utils.dp2px(51f)
            myHeadBitmap = if (null != context && !userUrl.isNullOrEmpty()) {
                BitmapUtil.loadDrawableSuspend(context, Configs.getImgUrl(userUrl), sizePx, sizePx)
            } else {
                null
            }
            otherHeadBitmap = if (null != context && !otherUrl.isNullOrEmpty()) {
                BitmapUtil.loadDrawableSuspend(context, Configs.getImgUrl(otherUrl), sizePx, sizePx)
            } else {
                null
            }
        }
    }

    fun logout() {
        loginInfo = null
        // Memory is cleared before storage, so getters report logged out at once.
        Configs.getInstance().encode("userInfo", "")
        val keyList = arrayOf(
            "userId", "token", "loginType", "loginInfo", "pet",
            "code", "accessToken", "QQAccessToken",
            "refreshToken", "openID",
        )
        Configs.getInstance().removeValuesForKeys(keyList)
        // currentIsLogin is left unchanged here.
        currentIsUpdateDeviceToken = false
    }

    fun getUserInfoJson(): String {
        // Serializes the in-memory state, not the stored copy.
        return Gson().toJson(loginInfo)
    }

    fun getToken(): String? {
        // Reads the token field, not the accessToken that isLogin checks.
        return loginInfo?.token
    }
}
