package com.raldador.mapcat.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.MapView
import com.raldador.mapcat.BaseMapActivity
import com.raldador.mapcat.bean.OtherScreenLocation
import com.raldador.mapcat.biz.receiver.LocationReceiver
import com.raldador.mapcat.databinding.ActivityMainBinding
import com.raldador.mapcat.eventbus.BizEvent
import com.raldador.mapcat.ui.allpermission.AllPermissionActivity
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.history.HistoryCommonActivity
import com.raldador.mapcat.ui.location.history.LocationHistoryActivity
import com.raldador.mapcat.ui.main.MainPageAdapter
import com.raldador.mapcat.ui.main.views.HomeMapNearMarkerNew
import com.raldador.mapcat.ui.main.views.HomeSingleAnimMarker
import com.raldador.mapcat.ui.main.views.HomeSingleMarker
import com.raldador.mapcat.ui.match.MatchOtherDialog
import com.raldador.mapcat.ui.mine.MineActivity
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home: the map with both markers and the pull-up list of the partner's state and records.
 */
class MainActivity : BaseMapActivity<ActivityMainBinding, MainVM>() {

    private var mAdapter: MainPageAdapter? = null
    private var mMatchDialog: MatchOtherDialog? = null
    private var mTopItemHeight = 0

    //自己：粉色，对方：蓝色
    private var mSelfMarker: HomeSingleMarker? = null
    private var mSelfAnimMarker: HomeSingleAnimMarker? = null
    private var mOtherMarker: HomeSingleMarker? = null
    private var mOtherAnimMarker: HomeSingleAnimMarker? = null
    private var mNearMarker: HomeMapNearMarkerNew? = null

    //定位切换按钮：镜头是否在对方
    private var mIsCameraOnOther = false

    override fun findMap(): MapView = binding.map

    override fun initViews() {
        EventBus.getDefault().register(this)
        initList()
        initListener()
        initLiveData()
        onLocationPermissionResultWithPermissionCheck()
    }

    override fun onResume() {
        super.onResume()
        vm.refreshViews()
        vm.requestSummary()
        vm.checkNewUserDialog()
        vm.startLoopServer()
    }

    override fun onPause() {
        super.onPause()
        vm.stopLoopServer()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onLocationPermissionResult() {
        LocationReceiver.startLocation(this)
    }

    fun onCallPermissionResult() {
        // Nothing in the app records calls yet, so the grant starts nothing.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBizEvent(event: BizEvent) {
        when (event.code) {
            BizEvent.CODE_RECEIVE_PUSH, BizEvent.CODE_LOGIN, BizEvent.CODE_TOKEN_REFRESH -> {
                vm.requestSummary(true)
            }
            BizEvent.CODE_MATCH_SUCCESS -> {
                // A new partner: the partner marker is made again with the new head.
                removeOtherMarkers()
                vm.requestSummary(true)
            }
            BizEvent.CODE_UN_MATCH_SUCCESS -> {
                removeOtherMarkers()
                vm.listLD.value = MainListUpdateBean(vm.mRepo.createList())
            }
        }
    }

    private fun initList() {
        binding.bgWhite.alpha = 0f
        mAdapter = MainPageAdapter(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = mAdapter
            setNoMatchListener { showMatchDialog() }
            // 1 expanded, 0 collapsed.
            setAnimateListener { binding.bgWhite.alpha = it }
            // Collapsed, only the top row shows, so the margin follows that row's height.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val height = layoutManager?.findViewByPosition(0)?.height ?: 0
                if (height > 0 && height != mTopItemHeight) {
                    mTopItemHeight = height
                    post { setTopItemHeight(height) }
                }
            }
        }
        mAdapter?.setOnVipClick { startActivity(Intent(this, VipBuyActivity::class.java)) }
        mAdapter?.setOnMatchClick { showMatchDialog() }
        mAdapter?.setOnLocationClick { LocationHistoryActivity.start(this, vm.mRepo.todayLocations) }
        mAdapter?.setOnScreenClick {
            HistoryCommonActivity.start(this, HistoryCommonActivity.TYPE_SCREEN, screenList = vm.mRepo.todayScreens)
        }
        mAdapter?.setOnCallClick {
            HistoryCommonActivity.start(this, HistoryCommonActivity.TYPE_CALL, callList = vm.mRepo.todayCalls)
        }
        mAdapter?.setOnNetworkClick {
            HistoryCommonActivity.start(this, HistoryCommonActivity.TYPE_NETWORK, networkList = vm.mRepo.todayNetworks)
        }
        mAdapter?.setOnLocationSwitchClick { switchCamera() }
    }

    private fun initListener() {
        binding.ivSetting.setOnClickListener { startActivity(Intent(this, MineActivity::class.java)) }
        binding.ivVip.setOnClickListener { startActivity(Intent(this, VipBuyActivity::class.java)) }
        binding.tvPermission.setOnClickListener { startActivity(Intent(this, AllPermissionActivity::class.java)) }
    }

    private fun initLiveData() {
        vm.listLD.observe(this) { mAdapter?.setDataList(it) }
        vm.updateTimeLD.observe(this) { binding.updateTimeView.setUpdateTime(it) }
        vm.permissionTipShowLD.observe(this) {
            binding.tvPermission.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        vm.selfLocationLD.observe(this) { drawSelfMarker(it?.latitude, it?.longitude) }
        vm.otherLocationLD.observe(this) { drawOtherMarker(it) }
        vm.nearLocationLD.observe(this) { it?.let { drawNearMarker(it) } }
        vm.dismissMatchDlgLD.observe(this) {
            if (it == true && mMatchDialog?.isAdded == true) {
                mMatchDialog?.dismiss()
            }
        }
        vm.socialLoginLD.observe(this) {
            if (it == true) LoginHelper.startLoginPage(this, isShowNoLogin = false)
        }
        vm.vipDialogLD.observe(this) {
            if (it == true) startActivity(Intent(this, VipBuyActivity::class.java))
        }
        vm.matchDialogLD.observe(this) {
            if (it == true) showMatchDialog()
        }
        vm.errorLD.observe(this) {
            if (!it.message.isNullOrEmpty()) ToastUtils.show(it.message)
        }
    }

    private fun showMatchDialog() {
        if (mMatchDialog?.isAdded == true) return
        val dialog = MatchOtherDialog()
        mMatchDialog = dialog
        dialog.showNow(supportFragmentManager)
    }

    private fun drawSelfMarker(lat: Double?, lng: Double?) {
        if (lat == null || lng == null) return
        // An own fix arrives here only while apart, so the together marker gives way.
        if (mNearMarker != null) {
            mNearMarker?.removeMarker()
            mNearMarker = null
            drawOtherMarker(vm.mRepo.screenLocationResp)
        }
        val isFirst = mSelfMarker == null
        val marker = mSelfMarker ?: HomeSingleMarker(this, false, headUrl(LoginCache.loginInfo?.myHeadUrl)).also { mSelfMarker = it }
        marker.refreshViews(lat, lng, null)
        addAbsMarker(marker, isCameraTo = isFirst)
        val animMarker = mSelfAnimMarker ?: HomeSingleAnimMarker(this, false).also { mSelfAnimMarker = it }
        animMarker.setLatLng(lat, lng)
        addAbsMarker(animMarker)
    }

    /**
     * Battery, moving or staying time and phone in use are drawn into the partner's marker.
     */
    private fun drawOtherMarker(other: OtherScreenLocation?) {
        val lat = other?.latitude
        val lng = other?.longitude
        if (other == null || lat == null || lng == null) {
            removeOtherMarkers()
            return
        }
        // Apart again: the together marker gives way to both single markers.
        removeNearMarker()
        val isFirst = mOtherMarker == null
        val marker = mOtherMarker ?: HomeSingleMarker(this, true, headUrl(other.image ?: LoginCache.loginInfo?.otherHeadUrl)).also { mOtherMarker = it }
        marker.refreshViews(lat, lng, other.percent, other.stopTime, other.playing == true)
        addAbsMarker(marker, isCameraTo = isFirst)
        val animMarker = mOtherAnimMarker ?: HomeSingleAnimMarker(this, true).also { mOtherAnimMarker = it }
        animMarker.setLatLng(lat, lng)
        addAbsMarker(animMarker)
    }

    /**
     * Within 100 m the together marker replaces both single markers.
     */
    private fun drawNearMarker(latLng: DoubleArray) {
        mSelfMarker?.removeMarker()
        mSelfAnimMarker?.removeMarker()
        mOtherMarker?.removeMarker()
        mOtherAnimMarker?.removeMarker()
        val marker = mNearMarker ?: HomeMapNearMarkerNew(this).also { mNearMarker = it }
        marker.setLatLng(latLng[0], latLng[1])
        addAbsMarker(marker)
    }

    /**
     * Drops the partner's and the together marker; the own marker shows again.
     */
    private fun removeOtherMarkers() {
        mOtherMarker?.removeMarker()
        mOtherAnimMarker?.removeMarker()
        mOtherMarker = null
        mOtherAnimMarker = null
        removeNearMarker()
    }

    /**
     * The together marker stands at the newest own fix, where the own marker shows again.
     */
    private fun removeNearMarker() {
        val near = mNearMarker ?: return
        near.removeMarker()
        mNearMarker = null
        drawSelfMarker(near.getLat(), near.getLng())
    }

    private fun switchCamera() {
        val toOther = !mIsCameraOnOther
        val lat: Double?
        val lng: Double?
        if (toOther) {
            lat = vm.mRepo.screenLocationResp?.latitude
            lng = vm.mRepo.screenLocationResp?.longitude
        } else {
            lat = vm.selfLocationLD.value?.latitude
            lng = vm.selfLocationLD.value?.longitude
        }
        if (lat != null && lng != null) {
            mIsCameraOnOther = toOther
            mapCameraTo(lat, lng)
        }
    }

    private fun headUrl(path: String?): String? {
        return if (path.isNullOrEmpty()) null else Configs.getImgUrl(path)
    }
}
