package com.raldador.mapcat.ui.push

import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.user.LoginCache
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PushSetVM : BaseViewModel() {
    fun requestSavePushSetting(isOpen: Boolean) {
        launch({
            val jsonObject = JSONObject()
            var json = ""
            try {

                jsonObject.put("push", isOpen)
                json = jsonObject.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If building the JSON failed, json stays empty and an empty body is still posted.
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            val result = HttpMethods.api.userSetting(body)
            // The cached user is updated only after the server accepts the change; on failure the
            // cache keeps the old value and the error goes to errorLD, as does a failed request.
            if (result.isOk()) {
                val user = LoginCache.getUser()
                user?.push = isOpen
                LoginCache.saveUser(user)
            } else {
                errorLD.postValue(MyException(msg = result.msg))
            }

        }, {
            errorLD.postValue(MyException(0, "网络异常"))
        })
    }
}
