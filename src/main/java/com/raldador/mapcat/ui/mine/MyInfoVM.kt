/*
 * Compresses a picked image into a fresh cache file and uploads it as a multipart JPEG. On success
 * it stores the returned URL on the cached user and posts it to headIconLD. A bad source path, a
 * missing cache file, a failed server status or the launch error handler each post to errorLD
 * instead.
 */
package com.raldador.mapcat.ui.mine

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyApplication
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.FileUtil
import com.raldador.mapcat.utils.ImageUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MyInfoVM : BaseViewModel() {

    /**
     * Observers receive the new head image URL after a successful upload; the LiveData is created
     * on first access.
     */
    val headIconLD: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun uploadHeadPic(filePath: String?) {
        // The source path and the target cache file are both checked before launching, so the
        // upload work never starts without either.
        if (filePath.isNullOrEmpty() || !File(filePath).exists()) {
            errorLD.postValue(MyException(msg = "路径获取错误"))
            return
        }

        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = FileUtil.createCacheFile(MyApplication.appContext, fileName)
        if (file == null || !file.exists()) {
            errorLD.postValue(MyException(msg = "路径获取错误"))
            return
        }
        launch({
            //压缩图片
            val imageFile = File(filePath)
            // The upload reads the cache file, not the original, so this compression step must
            // finish before the request body is built.
            ImageUtil.compressImageToFile(imageFile, file, 50 * 1000)

            //创建请求体
            val requestFile =
                file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val multipartBody =
                MultipartBody.Part.createFormData("file", System.currentTimeMillis().toString() + ".jpg", requestFile)
            val result = HttpMethods.api.uploadFile(multipartBody)
            if (result.isOk()) {
                // The server's info field is taken as the new image URL. It is written to
                // LoginCache before observers are notified, so later reads of the cached user
                // already see it.
                val headImgUrl = result.info as String
                val user = LoginCache.getUser()
                user?.image = headImgUrl
                LoginCache.saveUser(user)

                headIconLD.postValue(headImgUrl)
            } else {
                errorLD.postValue(MyException(result.status, result.msg))
            }
        }, {
            // The error handler wraps only the throwable's message into a MyException, with no
            // status.
            errorLD.postValue(MyException(msg = it.message))
        })
    }

}
