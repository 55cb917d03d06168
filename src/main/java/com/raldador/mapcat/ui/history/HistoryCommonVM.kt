package com.raldador.mapcat.ui.history

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.bean.HttpResult
import com.raldador.mapcat.bean.record.ScreenRecordBean
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import java.util.Collections

class HistoryCommonVM : BaseViewModel() {

    var pageType: Int = HistoryCommonActivity.TYPE_SCREEN

    //今天的记录，来自首页
    var todayScreenList: List<ScreenRecordBean>? = null
    var todayCallList: List<MainAdapterBean.Call>? = null
    var networkList: List<MainAdapterBean.Network>? = null

    val titleLD by lazy { MutableLiveData<String>() }
    val screenLD by lazy { MutableLiveData<ScreenUpdate?>() }
    val callLD by lazy { MutableLiveData<List<MainAdapterBean.Call>?>() }
    val networkLD by lazy { MutableLiveData<List<MainAdapterBean.Network>?>() }

    /**
     * Keyed by day slot, 6 = today. Filled on IO while refreshDay reads, so synchronized.
     */
    private val screenListMap: MutableMap<Int, List<ScreenRecordBean>?> =
        Collections.synchronizedMap(mutableMapOf())
    private val callListMap: MutableMap<Int, List<MainAdapterBean.Call>?> =
        Collections.synchronizedMap(mutableMapOf())
    private val networkListMap: MutableMap<Int, List<MainAdapterBean.Network>?> =
        Collections.synchronizedMap(mutableMapOf())

    @Volatile
    private var mSelDay: Int = 6

    fun refreshDay(dayIndex: Int) {
        mSelDay = dayIndex
        postDay(dayIndex)
    }

    /**
     * Shows today's list from the home screen at once, then loads the partner's 7 days of this
     * page's type and shows the selected day again.
     */
    fun queryHistory() {
        titleLD.postValue(
            when (pageType) {
                HistoryCommonActivity.TYPE_CALL -> "通话记录"
                HistoryCommonActivity.TYPE_NETWORK -> "网络记录"
                else -> "手机使用记录"
            }
        )
        screenListMap[6] = todayScreenList
        callListMap[6] = todayCallList
        networkListMap[6] = networkList
        postDay(mSelDay)

        launch({
            when (pageType) {
                HistoryCommonActivity.TYPE_CALL ->
                    fillDays(HttpMethods.api.queryCallHistory(), callListMap) { it.toAdapterCallBean() }
                HistoryCommonActivity.TYPE_NETWORK ->
                    fillDays(HttpMethods.api.queryNetworkHistory(), networkListMap) { it.toAdapterNetworkBean() }
                else -> fillDays(HttpMethods.api.queryScreenHistory(), screenListMap) { it }
            }
            postDay(mSelDay)
        }, {
            errorLD.postValue(MyException(0, "网络异常"))
        })
    }

    private fun <T, R> fillDays(result: HttpResult<List<List<T>>>, days: MutableMap<Int, List<R>?>, convert: (T) -> R) {
        if (result.isOk()) {
            // Index 0 is today, so index i goes to slot 6 - i.
            result.info?.forEachIndexed { index, list ->
                days[6 - index] = list.map(convert)
            }
        } else {
            errorLD.postValue(MyException(0, result.msg))
        }
    }

    private fun postDay(dayIndex: Int) {
        when (pageType) {
            HistoryCommonActivity.TYPE_CALL -> callLD.postValue(callListMap[dayIndex])
            HistoryCommonActivity.TYPE_NETWORK -> networkLD.postValue(networkListMap[dayIndex])
            else -> screenLD.postValue(ScreenUpdate.parseList(screenListMap[dayIndex]))
        }
    }
}
