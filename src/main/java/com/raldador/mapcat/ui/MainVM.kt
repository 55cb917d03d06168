/*
 * Serves a map home screen: it turns location fixes, a polled summary and permission flags into
 * LiveData that the UI observes. Each fix from LocationReceiver reaches mLocationListener, which
 * stores it and sends it to nearLocationLD or selfLocationLD, depending on isNearEachOther. The
 * same check decides whether requestSummary posts the other device's position. startLoopServer
 * calls requestSummary every 10 s until stopLoopServer cancels it. The listener is added in init
 * and removed in onCleared, so each instance stops getting fixes once it is cleared.
 */
package com.raldador.mapcat.ui

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.raldador.mapcat.base.BaseViewModel
import com.raldador.mapcat.bean.OtherScreenLocation
import com.raldador.mapcat.bean.record.LocationRecordBean
import com.raldador.mapcat.biz.receiver.LocationReceiver
import com.raldador.mapcat.net.HttpMethods
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.DeviceUtil
import com.raldador.mapcat.utils.PermissionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MainVM : BaseViewModel() {

    /**
     * Holds the adapter list behind listLD and the screenLocationResp that isNearEachOther
     * compares against, so both LiveData and the distance check read the same repository state.
     */
    val mRepo by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MainRepo() }

    //权限探查
    val permissionTipShowLD by lazy { MutableLiveData(false) }

    //附近位置改变
    val nearLocationLD by lazy { MutableLiveData<DoubleArray?>(null) }

    //自身位置变化
    val selfLocationLD by lazy { MutableLiveData<LocationRecordBean?>(null) }

    //远端终端位置变化
    val otherLocationLD by lazy { MutableLiveData<OtherScreenLocation?>(null) }

    //更新时间
    val updateTimeLD by lazy { MutableLiveData<String?>(null) }

    //关闭匹配弹窗
    val dismissMatchDlgLD by lazy { MutableLiveData<Boolean>() }

    //列表数据更新
    val listLD by lazy { MutableLiveData(MainListUpdateBean(mRepo.adapterList)) }

    //验证Vip弹窗
    val vipDialogLD by lazy { MutableLiveData<Boolean>() }

    //匹配弹窗
    val matchDialogLD by lazy { MutableLiveData<Boolean>() }

    //社交账号绑定
    val socialLoginLD by lazy { MutableLiveData<Boolean>() }

    /**
     * Set by startLoopServer so stopLoopServer can cancel the polling loop; it stays null until a
     * loop is started.
     */
    private var mJob: Job? = null

    //最新的自身定位
    private var mSelfLocation: LocationRecordBean? = null

    /**
     * When matched and within 100 m, fixes go to nearLocationLD only, so selfLocationLD keeps the
     * last fix taken while apart. Distance checks use the newest fix, so moving apart ends it.
     */
    private val mLocationListener: (LocationRecordBean) -> Unit = {
        mSelfLocation = it
        val latitude = it.latitude
        val longitude = it.longitude
        if (isNearEachOther() && latitude != null && longitude != null) {
            nearLocationLD.postValue(doubleArrayOf(latitude, longitude))
        } else {
            selfLocationLD.postValue(it)
        }
    }

    init {
        // The listener uses postValue, so fixes may arrive on any thread.
        LocationReceiver.addLocationListener(mLocationListener)
    }

    /**
     * Null means LoginCache has not been read yet. Each flag is filled once and then cleared after
     * its dialog, so each dialog shows at most once per instance. The VIP dialog comes first, and
     * the match dialog waits for a later call.
     */
    private var needShowVipDialog: Boolean? = null
    private var needShowMatchDialog: Boolean? = null

    fun checkNewUserDialog() {
        CoroutineScope(Dispatchers.IO).launch {
            //检测是否社交账号绑定
            if (Configs.instance.decodeBool("isSocialLogin", false) && !LoginCache.isSocialLogin()) {
                delay(1_000)
                socialLoginLD.postValue(true)
                return@launch
            }
            if (needShowVipDialog == null) {
                needShowVipDialog = !LoginCache.isVip()
            }
            if (needShowMatchDialog == null) {
                needShowMatchDialog = !LoginCache.hasMatched()
            }
            if (needShowVipDialog == true) {
                needShowVipDialog = false
                delay(2_000)
                vipDialogLD.postValue(true)
            } else if (needShowMatchDialog == true) {
                needShowMatchDialog = false
                delay(1_000)
                matchDialogLD.postValue(true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        LocationReceiver.removeLocationListener(mLocationListener)
    }

    fun refreshViews() {
        refreshPermission()
    }

    //刷新权限提示状态
    fun refreshPermission() {
        //权限检测
        val hasLocationBackground = PermissionUtils.hasLocationAndBackground()
        // The server is told the location permission state on every refresh, before any of the
        // early returns below.
        requestLocationSetting(hasLocationBackground)
        if (!hasLocationBackground) {
            permissionTipShowLD.postValue(true)
            return
        }
        //厂商权限
        if (!Configs.instance.decodeBool("permission_auto_start", false)) {
            permissionTipShowLD.postValue(true)
            return
        }
        // Oppo or Realme devices skip only the sleep check. Huawei or Honor devices skip both the
        // sleep and the lock checks. Every other device needs all three stored flags, auto start,
        // sleep and lock, before the tip is hidden.
        val isOppo = DeviceUtil.isOppo() || DeviceUtil.isRealme()
        val isHuaWei = DeviceUtil.isHuaWei() || DeviceUtil.isHonor()
        if (isOppo && !isHuaWei) {
            //无需检测禁止休眠
        } else if (!isHuaWei) {
            if (!Configs.instance.decodeBool("permission_disable_sleep", false)) {
                permissionTipShowLD.postValue(true)
                return
            }
        }
        if (!isHuaWei) {
            //后台锁死
            if (!Configs.instance.decodeBool("permission_lock_background", false)) {
                permissionTipShowLD.postValue(true)
                return
            }
        }
        permissionTipShowLD.postValue(false)
    }

    private var reqTimestamp = 0L

    /**
     * force: an event brings news (match, login, push), so it is never dropped.
     */
    fun requestSummary(force: Boolean = false) {
        launch {
            val currentTime = System.currentTimeMillis()
            // Calls within 5 s of the last accepted one are dropped unless forced. The timestamp
            // is set before the request, so a failed request also blocks for 5 s.
            if (!force && currentTime - reqTimestamp <= 5 * 1_000L) return@launch
            reqTimestamp = currentTime
            // Read before the request so the callback can detect a change from unmatched to
            // matched and close the match dialog.
            val hasMatched = LoginCache.hasMatched()
            mRepo.requestSummary(updateTimeLD, listLD) {
                //位置变更
                if (!isNearEachOther()) {
                    otherLocationLD.postValue(it)
                }
                //配对变更
                if (!hasMatched && LoginCache.hasMatched()) {
                    dismissMatchDlgLD.postValue(true)
                }
            }
        }
    }

    fun startLoopServer() {
        mJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                try {
                    // Not forced, so the 5 s throttle applies. Suppose the loop fires at 0 s and a
                    // forced call comes at 7 s. The loop call at 10 s is then only 3 s after it
                    // and is dropped, and the next one at 20 s goes through.
                    requestSummary()
                } catch (e: Exception) {
                }
                delay(10 * 1_000L)
            }
        }
    }

    fun stopLoopServer() {
        mJob?.cancel()
    }

    /*************************** 内部方法 **********************************/
    private fun isNearEachOther(): Boolean {
        if (!LoginCache.hasMatched()) {
            return false
        }
        val selfLocation = mSelfLocation
        val screenLocation = mRepo.screenLocationResp
        val sLat = selfLocation?.latitude
        val sLng = selfLocation?.longitude
        val oLat = screenLocation?.latitude
        val oLng = screenLocation?.longitude
        // True only when matched, both positions have coordinates, and the straight-line distance
        // is under 100 m.
        return (selfLocation != null && screenLocation != null
                && sLat != null && sLng != null
                && oLat != null && oLng != null
                && AMapUtils.calculateLineDistance(
            LatLng(sLat, sLng),
            LatLng(oLat, oLng)
        ) < 100F)
    }

    private fun requestLocationSetting(isOpen: Boolean) {
        launch {
            val params = JSONObject()
            val paramsBody = try {
                params.put(
                    "location", when (isOpen) {
                        true -> 1
                        else -> 0
                    }
                )
                params.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val body =
                paramsBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            HttpMethods.api.sendLocationSetting(body)
        }
    }
}
