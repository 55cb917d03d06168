/*
 * Base ViewModel with one-shot LiveData for the loading state and for errors. It also has launch
 * helpers that run a suspend block on the IO dispatcher inside viewModelScope. Exceptions from the
 * block go to the error callback, and complete runs afterwards either way; checkException maps a
 * failure to a MyException posted on errorLD.
 */
package com.raldador.mapcat.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.raldador.mapcat.base.livedata.SingleLiveData

import javax.net.ssl.SSLException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val loadingLD = SingleLiveData<Boolean>()
    val errorLD = SingleLiveData<MyException>()

    fun launch(block: suspend () -> Unit) = launch(block, {}, {})

    fun launch(request: suspend () -> Unit, error: suspend (Throwable) -> Unit) = launch(request, error, {})

    fun launch(
        block: suspend () -> Unit,
        error: suspend (Throwable) -> Unit = {},
        complete: suspend () -> Unit = {}
    ) {
        // This class never posts false, so callers reset loading themselves, for example in
        // complete.
        loadingLD.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                // Callbacks run on the IO dispatcher, so they must use postValue rather than
                // setValue.
                error.invoke(e)
            } finally {
                complete()
            }
        }
    }


    /**
     * 检测error的状态码
     */
    protected fun checkException(e: Exception) {
        // SSLException maps to code -1, and any other exception maps to -2.
        when (e) {
            is SSLException -> {
                errorLD.postValue(MyException(-1, "网络连接异常"))
            }
            else -> {
                errorLD.postValue(MyException(-2, "网络请求异常"))
            }
        }

    }
}
