package com.raldador.mapcat.ui.feedback

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.net.HttpMethods
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FeedbackVM : BaseViewModel() {

    val successLD: MutableLiveData<String?> by lazy { MutableLiveData(null) }

    /**
     * 提交意见反馈。An empty phone is left out of the body.
     */
    fun submitFeedback(text: String, phone: String) {
        launch(
            {
                val jsonObject = JSONObject()
                jsonObject.put("text", text)
                if (phone.isNotEmpty()) {
                    jsonObject.put("phone", phone)
                }
                val body = jsonObject.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val result = HttpMethods.getApi().feedback(body)
                if (result.isOk()) {
                    successLD.postValue("提交成功")
                } else {
                    errorLD.postValue(MyException(result.status, result.msg))
                }
            },
            {
                errorLD.postValue(MyException(msg = it.message))
            },
            {
                loadingLD.postValue(false)
            }
        )
    }
}
