/*
 * Keeps one AMap location client for the whole process and passes each successful fix to a single
 * callback as a MapLocation. init builds a fresh client and listener, applies continuous
 * high-accuracy options and, unless told otherwise, starts locating. The listener reads the stored
 * callback on every fix, so setLocationCallback can be called before or after init. privacyAgree
 * only sets the SDK's privacy flags and is separate from init.
 */
package com.raldador.module.biz.map

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.MapsInitializer
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.raldador.module.biz.map.bean.MapLocation

/**
 * One shared client for the whole process. Each call to init destroys the stored client and builds
 * a new client and listener in its place.
 */
object AMapLocationHelper {

    /**
     * Replaced on every init; initClient destroys the previous instance before assigning a new
     * one.
     */
    private var mLocationClient: AMapLocationClient? = null

    private var mLocationListener: AMapLocationListener? = null

    // 连续定位的间隔,单位毫秒
    private val interval = 5000L

    /**
     * Only one consumer is held: a later setLocationCallback replaces the earlier one, and fixes
     * are dropped while this is null.
     */
    private var mListener: ((MapLocation) -> Unit)? = null

    /**
     * 同意隐私合规
     */
    fun privacyAgree(context: Context) {
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
    }

    /**
     * 初始化
     */
    fun init(appContext: Context?, isStart: Boolean = true) {
        // With a null context init does nothing, so any existing client keeps its old options and
        // running state.
        if (appContext != null) {
            initClient(appContext)
            val options = initOptions()
            mLocationClient?.let {
                it.setLocationOption(options)
                if (isStart) {
                    // 开始定位
                    start()
                }
            }
        }
    }

    /**
     * 开始定位
     */
    fun start() {
        // Both calls are skipped until init has run with a non-null context.
        mLocationClient?.stopLocation()
        mLocationClient?.startLocation()
    }

    /**
     * 定位信息回调
     */
    fun setLocationCallback(listener: (MapLocation) -> Unit) {
        mListener = listener
    }

    private fun initClient(appContext: Context) {
        // Turns off info collection in the utility SDK before the client is created.
        AMapUtilCoreApi.setCollectInfoEnable(false)
        mLocationListener = AMapLocationListener {
            // 只回调定位成功的结果
            if (null != it) {
                // An errorCode of 0 marks a successful fix; failed fixes are neither logged nor
                // forwarded.
                if (it.errorCode == 0) {
                    Log.d(
                        "ntlntl",
                        "ntlntl 高德地图 location:$it  speed:${it.speed} bearing:${it.bearing} altitude:${it.altitude}"
                    )
                    mListener?.invoke(MapLocation.from(it))
                }
            }
        }

        // The old client is destroyed before it is replaced, so calling init again does not leave
        // an earlier client with its own listener in place.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(appContext)
        mLocationClient?.setLocationListener(mLocationListener)
    }

    /**
     * Builds options for continuous high-accuracy locating: one fix every 5000 ms, address info
     * requested, a 20000 ms HTTP timeout and the location cache off.
     */
    private fun initOptions(): AMapLocationClientOption {

        val option = AMapLocationClientOption()

        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        /**
         * 设置是否使用设备传感器
         */
        option.sensorEnable = true
        /**
         * 设置是否单次定位，这里使用连续定位
         */
        option.isOnceLocation = false
        /**
         * 设置是否返回最新的定位结果
         */
        option.isOnceLocationLatest = true
        /**
         * 设置定位间隔，单位毫秒
         */
        option.interval = interval
        // 设置定位是否返回地址信息
        option.isNeedAddress = true
        /**
         * 设置是否允许模拟软件Mock位置结果
         */
        option.isMockEnable = true
        /**
         * 设置HTTP超时时间，单位毫秒
         */
        option.httpTimeOut = 20000
        /**
         * 设置是否开启定位缓存机制
         */
        option.isLocationCacheEnable = false

        return option
    }
}
