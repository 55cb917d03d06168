/*
 * Manages invitation-code matching: requestSelfMatchCode loads the user's own code into
 * matchCodeLD, which shareUrl is built from, and requestMatch sends another user's code to the
 * server. On success it saves the partner through LoginCache, posts a match-success event and
 * signals matchOKLD. Each failure posts a MyException to errorLD. Both requests pass a body and an
 * error lambda to BaseViewModel's launch.
 */
package com.raldador.mapcat.ui.match

import androidx.lifecycle.MutableLiveData

import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.eventbus.BizEvent
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.user.LoginCache

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MatchOtherVM : BaseViewModel() {
   
    /**
     * 邀请码分享的标题、内容
     */
    val shareTitle = "喵~我在盯盯猫上等你来匹配"
    val shareDesc = "填写邀请码，一起体验盯盯猫的快乐，点击查看"
    private val mShareUrl = "http://cdn.appmaker.example/ftp/download/love/lovecat.html"

    /**
     * Null until matchCodeLD has a value; a code of 123456 gives the base URL with
     * "?matchCode=123456" appended.
     */
    val shareUrl: String?
        get() {
            return matchCodeLD.value?.let {
                mShareUrl + "?matchCode=$it"
            }
        }

    val matchCodeLD by lazy { MutableLiveData<Long>() }
    fun requestSelfMatchCode() {
        launch({
            val result = HttpMethods.api.getMatchCode()
            if (result.isOk) {
                val code = result.info?.matchCode
                if (code != null) {
                    matchCodeLD.postValue(code)
                    return@launch
                }
            }
            // Reached when the result is not ok or carries no code.
            errorLD.postValue(MyException(msg = "匹配码获取失败"))
        }, {
            errorLD.postValue(MyException(msg = it.message))
        })
    }

    val matchOKLD by lazy { MutableLiveData<Unit>() }
    fun requestMatch(otherMatchCode : String) {
        launch({
            // Non-numeric or empty input, such as "12a", stops here before any network call.
            val code = otherMatchCode.toLongOrNull()
            if (code == null) {
                errorLD.postValue(MyException(msg = "匹配码输入错误"))
                return@launch
            }
            // If building the JSON fails, the body becomes an empty string that is still sent with
            // the JSON media type.
            val jsonString = try {
                val jsonObject = JSONObject()
                jsonObject.put("matchCode", code)
                jsonObject.toString()
            } catch (e : Exception){
                e.printStackTrace()
                ""
            }
            val requestBody = jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val result = HttpMethods.api.userMatch(requestBody)
            if (result.isOk) {
                // The partner goes into LoginCache first, so the success dialog shows its head.
                HttpMethods.api.userInfo().info?.let { LoginCache.saveMatchUser(it.matchUser) }
                EventBus.getDefault().post(BizEvent(BizEvent.CODE_MATCH_SUCCESS))
                matchOKLD.postValue(Unit)
                return@launch
            }
            // On a not-ok result, the server's own message becomes the error.
            errorLD.postValue(MyException(msg = result.msg))
        }, {
            // Unlike requestSelfMatchCode, this reports a fixed message rather than the thrown
            // exception's message.
            errorLD.postValue(MyException(msg = "服务异常"))
        })
    }
}
