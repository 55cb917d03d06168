/*
 * Keeps two sets of location lists, one from queryLocationHistory and one from
 * queryMyLocationHistory, each keyed by day slot, and publishes one list at a time through
 * locationsLD. queryHistory fills both maps, and refreshDay and setSelMe post the list chosen by
 * the current day slot and the mIsSelMe flag. Lists are only cached on load; the screen sees them
 * once one of those two methods runs.
 */
package com.raldador.mapcat.ui.location.history

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.base.MyException
import com.raldador.mapcat.bean.network.NetLocationRecords
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import java.util.Collections

class LocationHistoryVM : BaseViewModel() {

    val locationsLD by lazy { MutableLiveData<List<MainAdapterBean.Location>?>() }

    /**
     * Keys are day slots written as 6 minus the response index; synchronizedMap makes each single
     * get or put synchronized, and entries are never cleared, so a shorter later response leaves
     * older slots in place.
     */
    private val locationListMap: MutableMap<Int, List<MainAdapterBean.Location>?> =
        Collections.synchronizedMap(mutableMapOf())
    private val myLocationListMap: MutableMap<Int, List<MainAdapterBean.Location>?> =
        Collections.synchronizedMap(mutableMapOf())

    fun setTodayLocations(list: List<MainAdapterBean.Location>?) {
        locationsLD.postValue(list)
    }

    private var mIsSelMe: Boolean = false

    fun isSelMe(): Boolean = mIsSelMe

    /**
     * Slot 6 is where index 0 of each response is stored, so the default selection shows that
     * first entry.
     */
    var mSelDay: Int = 6

    /**
     * A slot with no entry yields null from the map, so observers receive null rather than an
     * empty list.
     */
    fun refreshDay(dayIndex: Int) {
        mSelDay = dayIndex
        if (mIsSelMe) {
            locationsLD.postValue(myLocationListMap[dayIndex])
        } else {
            locationsLD.postValue(locationListMap[dayIndex])
        }
    }

    fun setSelMe(isSel: Boolean) {
        mIsSelMe = isSel
        if (isSel) {
            locationsLD.postValue(myLocationListMap[mSelDay])
        } else {
            locationsLD.postValue(locationListMap[mSelDay])
        }
    }


    /**
     * Both requests run in sequence in one block, so a non-ok first result still lets the second
     * run; the second lambda posts a fixed network-error message.
     */
    fun queryHistory() {
        launch({
            queryLocationHistory()
            queryMyLocationHistory()
        }, {
            errorLD.postValue(MyException(0, "网络异常"))
        })
    }

    // Entries arrive newest-last; index 0 maps to day slot 6.
    private suspend fun queryLocationHistory() {
        val result = HttpMethods.api.queryLocationHistory()
        if (result.isOk()) {
            val info = result.info
            if (!info.isNullOrEmpty()) {
                info.forEachIndexed { index, netList ->
                    val list = NetLocationRecords.convertLocations(netList)
                    // With three lists, index 0, 1 and 2 go to slots 6, 5 and 4; an eighth list
                    // would land on slot -1.
                    locationListMap[6 - index] = list?.map { it.toAdapterBeans(1) }
                }
            }
        } else {
            errorLD.postValue(MyException(0, result.msg))
        }

    }

    private suspend fun queryMyLocationHistory() {
        val result = HttpMethods.api.queryMyLocationHistory()
        if (result.isOk()) {
            val info = result.info
            if (!info.isNullOrEmpty()) {
                info.forEachIndexed { index, netList ->
                    val list = NetLocationRecords.convertLocations(netList)
                    myLocationListMap[6 - index] = list?.map { it.toAdapterBeans(1) }
                }
            }
        } else {
            errorLD.postValue(MyException(0, result.msg))
        }
    }
}
