package com.raldador.mapcat.ui

import androidx.lifecycle.MutableLiveData
import com.raldador.mapcat.bean.OtherScreenLocation
import com.raldador.mapcat.bean.network.NetLocationRecords
import com.raldador.mapcat.bean.network.NetSummary
import com.raldador.mapcat.bean.record.ScreenRecordBean
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.ui.main.MainPageAdapter
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.TimeUtils

/**
 * Holds the last summary of the partner and builds the home list from it. The today lists are
 * what the list clicks hand on to the history screens.
 */
class MainRepo {

    @Volatile
    var screenLocationResp: OtherScreenLocation? = null
        private set

    @Volatile
    var todayLocations: List<MainAdapterBean.Location> = emptyList()
        private set

    @Volatile
    var todayScreens: List<ScreenRecordBean> = emptyList()
        private set

    @Volatile
    var todayCalls: List<MainAdapterBean.Call> = emptyList()
        private set

    @Volatile
    var todayNetworks: List<MainAdapterBean.Network> = emptyList()
        private set

    @Volatile
    private var mSummary: NetSummary? = null

    /**
     * Before the first summary: [Top, Invite] while unmatched, else Top and the empty rows.
     */
    @Volatile
    var adapterList: List<MainAdapterBean.Base>? = createList()
        private set

    /**
     * A failed request changes nothing. A good one stores the partner (null when unmatched) into
     * LoginCache, so a match made on the other phone shows here too.
     */
    suspend fun requestSummary(
        updateTimeLD: MutableLiveData<String?>,
        listLD: MutableLiveData<MainListUpdateBean>,
        onOther: (OtherScreenLocation?) -> Unit
    ) {
        val result = HttpMethods.api.querySummary()
        if (!result.isOk()) {
            return
        }
        val summary = result.info
        val screenLocation = summary?.screenLocation
        mSummary = summary
        screenLocationResp = screenLocation
        LoginCache.saveMatchUser(screenLocation?.matchUser)

        updateTimeLD.postValue(
            TimeUtils.format(screenLocation?.updateTime ?: (System.currentTimeMillis() / 1000), "HH:mm")
        )
        val list = createList()
        adapterList = list
        listLD.postValue(MainListUpdateBean(list))
        onOther(screenLocation)
    }

    /**
     * Builds the list from the last summary and the match and VIP state in LoginCache.
     */
    fun createList(): List<MainAdapterBean.Base> {
        val matched = LoginCache.hasMatched()
        val summary = if (matched) mSummary else null
        val list = ArrayList<MainAdapterBean.Base>()
        list.add(MainAdapterBean.Top(MainPageAdapter.TYPE_TOP, MainPageAdapter.UUID_TOP, summary?.screenLocation))

        val segments = NetLocationRecords.convertLocations(summary?.locations) ?: emptyList()
        todayLocations = segments.map { it.toAdapterBeans(MainPageAdapter.TYPE_LOCATION) }
        todayScreens = summary?.screens ?: emptyList()
        todayCalls = summary?.calls?.map { it.toAdapterCallBean() } ?: emptyList()
        todayNetworks = summary?.networks?.map { it.toAdapterNetworkBean() } ?: emptyList()

        if (!matched) {
            list.add(MainAdapterBean.Invite(MainPageAdapter.TYPE_INVITE, MainPageAdapter.UUID_INVITE))
            return list
        }

        //位置
        if (!LoginCache.isVip()) {
            list.add(MainAdapterBean.Location(MainPageAdapter.TYPE_LOCATION_NO_VIP, MainPageAdapter.UUID_LOCATION_NO_VIP))
        } else if (segments.isEmpty()) {
            list.add(MainAdapterBean.Location(MainPageAdapter.TYPE_LOCATION_NO_DATA, MainPageAdapter.UUID_LOCATION_NO_DATA))
        } else {
            segments.forEachIndexed { index, segment ->
                list.add(
                    segment.toAdapterBeans(
                        sectionType(
                            index, segments.size, MainPageAdapter.TYPE_LOCATION, MainPageAdapter.TYPE_LOCATION_FIRST,
                            MainPageAdapter.TYPE_LOCATION_MID, MainPageAdapter.TYPE_LOCATION_BOTTOM
                        )
                    )
                )
            }
        }

        //手机使用
        list.add(MainAdapterBean.Screen(MainPageAdapter.TYPE_PHONE_USE, MainPageAdapter.UUID_PHONE_USE, todayScreens))

        //通话记录
        val calls = summary?.calls
        if (calls.isNullOrEmpty()) {
            list.add(MainAdapterBean.Call(MainPageAdapter.TYPE_CALL_RECORD_NO_DATA, MainPageAdapter.UUID_CALL_RECORD_NO_DATA, "", 0, 0))
        } else {
            calls.forEachIndexed { index, call ->
                list.add(
                    call.toAdapterCallBean(
                        sectionType(
                            index, calls.size, MainPageAdapter.TYPE_CALL_RECORD, MainPageAdapter.TYPE_CALL_RECORD_FIRST,
                            MainPageAdapter.TYPE_CALL_RECORD_MID, MainPageAdapter.TYPE_CALL_RECORD_BOTTOM
                        )
                    )
                )
            }
        }

        //网络记录
        val networks = summary?.networks
        if (networks.isNullOrEmpty()) {
            list.add(MainAdapterBean.Network(MainPageAdapter.TYPE_NETWORK_NO_DATA, MainPageAdapter.UUID_NETWORK_NO_DATA, 0, "", ""))
        } else {
            networks.forEachIndexed { index, network ->
                list.add(
                    network.toAdapterNetworkBean(
                        sectionType(
                            index, networks.size, MainPageAdapter.TYPE_NETWORK, MainPageAdapter.TYPE_NETWORK_FIRST,
                            MainPageAdapter.TYPE_NETWORK_MID, MainPageAdapter.TYPE_NETWORK_BOTTOM
                        )
                    )
                )
            }
        }
        return list
    }

    /**
     * A lone row is a card of its own; otherwise the rows are first, middle and bottom of one card.
     */
    private fun sectionType(index: Int, size: Int, single: Int, first: Int, mid: Int, bottom: Int): Int {
        return when {
            size == 1 -> single
            index == 0 -> first
            index == size - 1 -> bottom
            else -> mid
        }
    }
}
