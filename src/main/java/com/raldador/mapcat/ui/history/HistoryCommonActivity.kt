/*
 * Shows one of three history lists (screen use, calls or network) below a horizontal day picker,
 * chosen by the integer type carried in the launch intent. start packs the type and any non-empty
 * record lists into the intent. initIntent unpacks them into the view model, and initViews reads
 * vm.pageType to create only the matching adapter. The view model's LiveData then feeds that
 * adapter, and picking a day calls vm.refreshDay. Because the adapter is chosen from vm.pageType,
 * initIntent must have run before initViews.
 */
package com.raldador.mapcat.ui.history

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.bean.record.ScreenRecordBean
import com.raldador.mapcat.databinding.ActivityHistoryCommonBinding
import com.raldador.mapcat.ui.location.history.DaysAdapter
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.utils.ToastUtils

//类型：1屏幕使用记录，2：通话记录，3：网络记录
class HistoryCommonActivity :
    BaseVMActivity<ActivityHistoryCommonBinding, HistoryCommonVM>() {

    companion object {
        const val TYPE_SCREEN = 1
        const val TYPE_CALL = 2
        const val TYPE_NETWORK = 3
        /**
         * Returns without doing anything when context is null. Each list is copied into an
         * ArrayList because putParcelableArrayListExtra takes that type. A null or empty list adds
         * no extra at all, so the reading side finds that key missing.
         */
        fun start(
            context: Context?,
            type: Int,
            screenList: List<ScreenRecordBean>? = null,
            callList: List<MainAdapterBean.Call>? = null,
            networkList: List<MainAdapterBean.Network>? = null,
        ) {
            if (context == null) {
                return
            }
            val intent = Intent(context, HistoryCommonActivity::class.java)
            intent.putExtra("type", type)
            if (!screenList.isNullOrEmpty()) {
                val list = arrayListOf<ScreenRecordBean>()
                list.addAll(screenList)
                intent.putParcelableArrayListExtra("screenList", list)
            }
            if (!callList.isNullOrEmpty()) {
                val list = arrayListOf<MainAdapterBean.Call>()
                list.addAll(callList)
                intent.putParcelableArrayListExtra("callList", list)
            }
            if (!networkList.isNullOrEmpty()) {
                val list = arrayListOf<MainAdapterBean.Network>()
                list.addAll(networkList)
                intent.putParcelableArrayListExtra("networkList", list)
            }
            context.startActivity(intent)
        }
    }

    private var mDayAdapter: DaysAdapter? = null
    private var mPhoneUseAdapter: HistoryPhoneUseAdapter? = null
    private var mPhoneCallAdapter: HistoryPhoneCallAdapter? = null
    private var mNetworkAdapter: HistoryNetworkAdapter? = null

    /**
     * A missing type extra falls back to TYPE_SCREEN. A list that is absent from the intent leaves
     * the matching view model field as it was. The screen and call lists are copied with toList,
     * while the network list is assigned as read.
     */
    override fun initIntent() {
        intent?.let {
            val type = it.getIntExtra("type", TYPE_SCREEN)
            vm.pageType = type
            val screenList = it.getParcelableArrayListExtra<ScreenRecordBean>("screenList")
            val callList = it.getParcelableArrayListExtra<MainAdapterBean.Call>("callList")
            val networkList = it.getParcelableArrayListExtra<MainAdapterBean.Network>("networkList")
            screenList?.let {
                vm.todayScreenList = screenList.toList()
            }
            callList?.let {
                vm.todayCallList = callList.toList()
            }
            networkList?.let {
                vm.networkList = networkList
            }
        }
    }

    override fun initViews() {
        //顶部导航栏
        binding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        //列表
        binding.recyclerDays.let { recyclerDays ->
            mDayAdapter = DaysAdapter(this@HistoryCommonActivity) { dayInfo ->
                vm.refreshDay(dayInfo)
            }
            recyclerDays.layoutManager =
                LinearLayoutManager(
                    this@HistoryCommonActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            recyclerDays.adapter = mDayAdapter
            // With no item animator, item changes in the day list redraw without animation.
            recyclerDays.itemAnimator = null
            recyclerDays.scrollToPosition(DaysAdapter.IndexToday)
        }
        binding.recycler.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this)
            // Only one adapter field is ever set here, and the other two stay null, so their
            // observers below do nothing. A pageType other than 1, 2 or 3 leaves the list with no
            // adapter.
            when (vm.pageType) {
                TYPE_SCREEN -> {
                    mPhoneUseAdapter = HistoryPhoneUseAdapter(this)
                    recycler.adapter = mPhoneUseAdapter
                }
                TYPE_CALL -> {
                    mPhoneCallAdapter = HistoryPhoneCallAdapter(this)
                    recycler.adapter = mPhoneCallAdapter
                }
                TYPE_NETWORK -> {
                    mNetworkAdapter = HistoryNetworkAdapter(this)
                    recycler.adapter = mNetworkAdapter
                }
            }
        }
        // Observers are attached before queryHistory is called, so the adapters are in place when
        // results arrive.
        initLiveData()
        vm.queryHistory()
    }

    private fun initLiveData() {
        vm.titleLD.observe(this) {
            binding.layoutTitle.titleText.text = it
        }
        // A null value passes a null list and a null map to the adapter, and missing counts fall
        // back to 0.
        vm.screenLD.observe(this) {
            mPhoneUseAdapter?.setData(
                it?.screenList,
                it?.screenTimes ?: 0,
                it?.unLockTimes ?: 0,
                it?.hourMap
            )
        }
        vm.callLD.observe(this) {
            mPhoneCallAdapter?.setData(it)
        }
        vm.networkLD.observe(this) {
            mNetworkAdapter?.setData(it)
        }
        // An error with a null or empty message is dropped without a toast.
        vm.errorLD.observe(this) {
            if (!it.message.isNullOrEmpty()) {
                ToastUtils.show(it.message)
            }
        }
    }

}
