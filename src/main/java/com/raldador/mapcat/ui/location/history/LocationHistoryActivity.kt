/*
 * Shows one person's location history for a day as a list and as map drawings, with a day strip
 * and two avatars to choose the day and the person. start() packs today's locations into the
 * intent, initIntent passes them to the view model, and initViews builds the views, registers
 * observers and then calls queryHistory. Picking a day or an avatar asks the view model to change
 * its state. Each result then arrives through locationsLD, which fills the list and redraws the
 * map.
 */
package com.raldador.mapcat.ui.location.history

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.MapView
import com.raldador.mapcat.BaseMapActivity
import com.raldador.mapcat.R
import com.raldador.mapcat.bean.record.LocationRecordBean
import com.raldador.mapcat.databinding.ActivityLocationHistoryBinding
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.ui.views.RecyclerTouchDirectionListener
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.ScreenUtil
import com.raldador.mapcat.utils.ToastUtils
import com.raldador.mapcat.utils.Utils
import com.raldador.mapcat.utils.ViewUtils
import com.raldador.module.biz.map.view.SimpleMapMarker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LocationHistoryActivity : BaseMapActivity<ActivityLocationHistoryBinding, LocationHistoryVM>() {

    private var mAdapter: LocationSimpleAdapter? = null
    private var mDayAdapter: DaysAdapter? = null

    companion object {
        /**
         * A null context returns with nothing started. The extra is always put, as an empty list
         * when todayList is null or empty.
         */
        fun start(context: Context?, todayList: List<MainAdapterBean.Location>? = null) {
            if (context == null) return
            val intent = Intent(context, LocationHistoryActivity::class.java)
            intent.putParcelableArrayListExtra("todayList", ArrayList<MainAdapterBean.Location>().apply {
                if (!todayList.isNullOrEmpty()) {
                    addAll(todayList)
                }
            })
            context.startActivity(intent)
        }
    }

    override fun findMap(): MapView = binding.map


    override fun initIntent() {
        // The key must match the one written in start().
        vm.setTodayLocations(intent.getParcelableArrayListExtra("todayList"))
    }

    override fun initViews() {
        binding.recyclerDays.apply {
            // The adapter passes the picked day to refreshDay, and the reloaded locations come
            // back later through locationsLD.
            mDayAdapter = DaysAdapter(this@LocationHistoryActivity) {
                vm.refreshDay(it)
            }
            layoutManager = LinearLayoutManager(this@LocationHistoryActivity, RecyclerView.HORIZONTAL, false)
            adapter = mDayAdapter
            itemAnimator = null
            // The strip opens at the position DaysAdapter.IndexToday rather than at its start.
            scrollToPosition(DaysAdapter.IndexToday)
            // Vertical drags on the day strip are forwarded to the location list, with isUp
            // telling doAnimWhenGesture which way to animate.
            addOnItemTouchListener(object : RecyclerTouchDirectionListener() {
                override fun onMoveDirection(isUp: Boolean) {
                    binding.recycler.doAnimWhenGesture(isUp)
                }
            })
        }

        binding.recycler.apply {
            mAdapter = LocationSimpleAdapter(this@LocationHistoryActivity)
            layoutManager = LinearLayoutManager(this@LocationHistoryActivity)
            adapter = mAdapter
            // bgBottom is handed to the list as its animation target, and setBottomViewMargin
            // later gives it the same top margin as the list.
            setTargetAnimView(binding.bgBottom)

        }

        // Runs once before any click so the avatar sizes match the view model's starting
        // selection.
        refreshHead()
        BitmapUtil.loadCircle(
            this,
            Configs.getImgUrl(
                LoginCache.loginInfo?.myHeadUrl
            ),
            borderWidth = 1f,
            borderColor = "#FFFFFF",
            target = binding.ivHeadMe,
            defaultRes = BitmapUtil.defHead
        )
        BitmapUtil.loadCircle(
            this,
            Configs.getImgUrl(
                LoginCache.loginInfo?.otherHeadUrl
            ),
            borderWidth = 1f,
            borderColor = "#FFFFFF",
            target = binding.ivHeadOther,
            defaultRes = BitmapUtil.otherHead
        )

        ViewUtils.expandTouchView(binding.ivBack, 20)
        binding.ivBack.setOnClickListener {
            finish()
        }


        // The ring and the avatar of each person select the same person. Each click calls
        // refreshHead because the sizes are not bound to the view model.
        binding.ivBgHeadMe.setOnClickListener {
            vm.setSelMe(true)
            refreshHead()
        }
        binding.ivHeadMe.setOnClickListener {
            vm.setSelMe(true)
            refreshHead()
        }
        binding.ivBgHeadOther.setOnClickListener {
            vm.setSelMe(false)
            refreshHead()
        }
        binding.ivHeadOther.setOnClickListener {
            vm.setSelMe(false)
            refreshHead()
        }
        // Margins come first, observers second and queryHistory last, so the first result already
        // has an observer.
        setBottomViewMargin()
        initLiveData()
        vm.queryHistory()
    }

    /**
     * The selected avatar becomes 47dp and the other 42dp, and only the selected one shows its
     * ring. INVISIBLE keeps the hidden ring's space, so the layout does not shift.
     */
    private fun refreshHead() {
        val selMe = vm.isSelMe()
        val headSize = Utils.dp2px(42f)
        val headSizeSelected = Utils.dp2px(47f)
        binding.ivHeadMe.layoutParams = binding.ivHeadMe.layoutParams.apply {
            width = if (selMe) headSizeSelected else headSize
            height = if (selMe) headSizeSelected else headSize
        }
        binding.ivHeadOther.layoutParams = binding.ivHeadOther.layoutParams.apply {
            width = if (selMe) headSize else headSizeSelected
            height = if (selMe) headSize else headSizeSelected
        }

        binding.ivBgHeadMe.visibility = if (selMe) View.VISIBLE else View.INVISIBLE
        binding.ivBgHeadOther.visibility = if (selMe) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Example: a height of 2000px at density 3 gives maxTop 1500 and minTop 255, so margin1 is 500
     * and margin2 is 1745. The list's top then sits 500dp above the bottom edge, and 85dp is the
     * value passed to setBottomMarginTop.
     */
    private fun setBottomViewMargin() {
        val maxTop = Utils.dp2px(500f)
        val minTop = Utils.dp2px(85f)
        val heightAll = ScreenUtil.getScreenHeightAndStateBar()
        val margin1 = heightAll - maxTop
        val margin2 = heightAll - minTop
        binding.recycler.setTopMargin(margin1)
        binding.recycler.setBottomMarginTop(margin2)

        // The margin is set only when bgBottom's params are margin params; otherwise bgBottom
        // keeps its layout.
        binding.bgBottom.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.topMargin = margin1
                binding.bgBottom.layoutParams = it
            }
        }

    }

    /**
     * 在地图上绘制
     */
    private fun drawOnMap(locationList: List<MainAdapterBean.Location>) {
        // Clearing first makes each call replace the previous drawing instead of adding to it.
        mapClear()
        if (!locationList.isNullOrEmpty()) {
            for (location in locationList) {
                // A fresh list is made for each location, so every move is drawn as its own line
                // and never joins the next one.
                val mapLocations = mutableListOf<LocationRecordBean>()
                when (location.moveType) {
                    // A stay is drawn as a single marker at its end coordinates and leaves
                    // mapLocations empty, so no line is drawn for it.
                    1 -> {
                        //停留
                        addMapSingleMarker(
                            SimpleMapMarker(
                                this,
                                R.layout.layout_map_stay_point,
                                location.endLat,
                                location.endLng
                            )
                        )
                    }
                    2 -> {
                        //移动
                        val endLat = location.endLat
                        val endLng = location.endLng

                        // The end point is added before the start point. If only one coordinate
                        // pair is present, the line still gets drawn with that single point.
                        if (endLat != null && endLng != null) {
                            mapLocations.add(
                                LocationRecordBean(
                                    latitude = endLat,
                                    longitude = endLng
                                )
                            )
                        }

                        val startLat = location.startLat
                        val startLng = location.startLng

                        if (startLat != null && startLng != null) {
                            mapLocations.add(
                                LocationRecordBean(
                                    latitude = startLat,
                                    longitude = startLng
                                )
                            )
                        }
                    }
                }

                // Any moveType other than 1 or 2 adds nothing here, so that entry is skipped.
                if (mapLocations.isNotEmpty()) {
                    addMapPolyLine(
                        posRecordList = mapLocations,
                        lineWidth = 14f
                    )
                }
            }
        }
    }

    private fun initLiveData() {
        vm.locationsLD.observe(this) {
            mAdapter?.setDataList(it)
            // The adapter receives the list even when it is empty, so old rows clear. An empty
            // day also clears the previous day's drawing.
            if (it.isNullOrEmpty()) {
                binding.groupEmptyView.visibility = View.VISIBLE
                mapClear()
            } else {
                binding.groupEmptyView.visibility = View.GONE
                drawOnMap(it)
            }
        }
        // Errors are shown only as a toast of their message, and the list and map keep what they
        // last showed.
        vm.errorLD.observe(this) {
            ToastUtils.show(it.message)
        }
    }
}
