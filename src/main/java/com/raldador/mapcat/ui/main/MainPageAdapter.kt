/*
 * Binds the main page's list of MainAdapterBean items to a RecyclerView with one holder class per
 * section. Each item's holderType becomes its view type, and onCreateViewHolder maps groups of
 * type codes onto the top, location, phone-use, call-record, network and invite holders.
 * onBindViewHolder then pairs the holder with the matching bean subclass and passes it the item,
 * the current VIP state and the stored click callbacks. setDataList replaces the whole list, and
 * the whole list is then redrawn.
 */
package com.raldador.mapcat.ui.main

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.databinding.ItemMainPageCallRecordBinding
import com.raldador.mapcat.databinding.ItemMainPageInviteBinding
import com.raldador.mapcat.databinding.ItemMainPageLocationBinding
import com.raldador.mapcat.databinding.ItemMainPageNetworkBinding
import com.raldador.mapcat.databinding.ItemMainPagePhoneUseBinding
import com.raldador.mapcat.databinding.ItemMainPageTopBinding
import com.raldador.mapcat.ui.MainListUpdateBean
import com.raldador.mapcat.ui.main.bean.MainAdapterBean
import com.raldador.mapcat.ui.main.vh.CallRecordHolder
import com.raldador.mapcat.ui.main.vh.InviteHolder
import com.raldador.mapcat.ui.main.vh.LocationHolder
import com.raldador.mapcat.ui.main.vh.NetworkHolder
import com.raldador.mapcat.ui.main.vh.PhoneUseHolder
import com.raldador.mapcat.ui.main.vh.TopHolder
import com.raldador.mapcat.user.LoginCache

/**
 * The activity supplies the layoutInflater for every row and is passed on to the phone-use,
 * call-record and network holders.
 */
class MainPageAdapter(private val activity: Activity) : BaseAdapter<RecyclerView.ViewHolder>(activity) {

    //数据
    private var dataList: List<MainAdapterBean.Base>? = null
    /**
     * Whether the top row shows its location switch. It starts as shown and is handed to TopHolder
     * on each bind.
     */
    private var mIsLocationShow = true

    /**
     * A null bean is ignored, so the current list stays on screen. Otherwise the bean's list
     * replaces the data.
     */
    fun setDataList(bean: MainListUpdateBean?) {
        if (bean == null) {
            return
        }
        setDataList(0, bean.list)
    }

    /**
     * The new list takes the place of the old one and notifyDataSetChanged rebinds every row. A
     * null list leaves the adapter with zero items.
     */
    fun setDataList(startPos: Int, list: List<MainAdapterBean.Base>?) {
        XLog.d("ntlntl setDataList ${list?.size}")
        this.dataList = list

        notifyDataSetChanged()
    }

    /**
     * Only position 0 is refreshed, and the switch takes effect only if that row is a Top item. A
     * call with the unchanged value skips the refresh.
     */
    fun changeLocationBtnVisible(isShow: Boolean) {
        if (mIsLocationShow != isShow) {
            mIsLocationShow = isShow
            notifyItemChanged(0)
        }
    }

    /**
     * Several type codes share one holder class. The location, call-record and network holders
     * receive the viewType itself, so one class serves every variant in its group. Any code not
     * listed, including TYPE_UN_KNOW, falls back to a TopHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOP                 ->
                TopHolder(ItemMainPageTopBinding.inflate(activity.layoutInflater, parent, false))

            TYPE_LOCATION,
            TYPE_LOCATION_NO_VIP,
            TYPE_LOCATION_NO_DATA,
            TYPE_LOCATION_FIRST,
            TYPE_LOCATION_BOTTOM,
            TYPE_LOCATION_MID        ->
                LocationHolder(viewType, ItemMainPageLocationBinding.inflate(activity.layoutInflater, parent, false))

            TYPE_PHONE_USE           ->
                PhoneUseHolder(ItemMainPagePhoneUseBinding.inflate(activity.layoutInflater, parent, false))

            TYPE_CALL_RECORD,
            TYPE_CALL_RECORD_NO_DATA,
            TYPE_CALL_RECORD_FIRST,
            TYPE_CALL_RECORD_BOTTOM,
            TYPE_CALL_RECORD_MID     ->
                CallRecordHolder(viewType, ItemMainPageCallRecordBinding.inflate(activity.layoutInflater, parent, false))

            TYPE_NETWORK,
            TYPE_NETWORK_NO_DATA,
            TYPE_NETWORK_FIRST,
            TYPE_NETWORK_BOTTOM,
            TYPE_NETWORK_MID         ->
                NetworkHolder(viewType, ItemMainPageNetworkBinding.inflate(activity.layoutInflater, parent, false))

            TYPE_INVITE              ->
                InviteHolder(ItemMainPageInviteBinding.inflate(activity.layoutInflater, parent, false))
            else                     ->
                TopHolder(ItemMainPageTopBinding.inflate(activity.layoutInflater, parent, false))
        }
    }



    /**
     * A position past the end of the list, or a null list, reports TYPE_UN_KNOW (-1), which
     * onCreateViewHolder turns into a TopHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList?.getOrNull(position)?.holderType ?: TYPE_UN_KNOW
    }

    override fun getItemCount() = dataList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A plain get is enough here because RecyclerView only binds positions below getItemCount.
        // A null list never reaches this point, since the count is then zero.
        val data = dataList?.get(position)
        // VIP state is read once per bind, so a change appears only after the row is bound again.
        val vip = LoginCache.isVip()

        // Invite rows take only the match callback and no data.
        if (holder is InviteHolder) {
            holder.onBind(mOnMatchClick)
        }
        // The holder and the bean subclass must agree. If they don't (for example, an unknown type
        // that fell back to TopHolder with non-Top data), nothing is bound and the row keeps its
        // earlier or freshly inflated content.
        if (holder is TopHolder && data is MainAdapterBean.Top) {
            holder.onBind(data, mIsLocationShow, mLocationSwitchClick)
        } else if (holder is LocationHolder && data is MainAdapterBean.Location) {
            holder.onBind(data, mOnLocationClick,mOnVipClick)
        } else if (holder is PhoneUseHolder && data is MainAdapterBean.Screen) {
            holder.onBind(activity, vip, data, mOnScreenClick, mOnVipClick)
        } else if (holder is CallRecordHolder && data is MainAdapterBean.Call) {
            holder.onBind(activity, data, vip, mOnCallClick, mOnVipClick)
        } else if (holder is NetworkHolder && data is MainAdapterBean.Network) {
            holder.onBind(activity, data, vip, mOnNetworkClick, mOnVipClick)
        }
    }

    /**
     * Each setter only stores the lambda. Holders get the value held at their next bind, so rows
     * already on screen keep the earlier callback until they are rebound.
     */
    private var mLocationSwitchClick: (() -> Unit)? = null
    fun setOnLocationSwitchClick(click: (() -> Unit)?) {
        mLocationSwitchClick = click
    }

    /**
     * One VIP callback is shared by the location, phone-use, call-record and network rows.
     */
    private var mOnVipClick: (() -> Unit)? = null
    fun setOnVipClick(click: (() -> Unit)?) {
        mOnVipClick = click
    }

    private var mOnMatchClick: (() -> Unit)? = null
    fun setOnMatchClick(click: (() -> Unit)?) {
        mOnMatchClick = click
    }

    private var mOnLocationClick: (() -> Unit)? = null
    fun setOnLocationClick(click: (() -> Unit)?) {
        mOnLocationClick = click
    }

    private var mOnScreenClick: (() -> Unit)? = null
    fun setOnScreenClick(click: (() -> Unit)?) {
        mOnScreenClick = click
    }

    private var mOnCallClick: (() -> Unit)? = null
    fun setOnCallClick(click: (() -> Unit)?) {
        mOnCallClick = click
    }

    private var mOnNetworkClick: (() -> Unit)? = null
    fun setOnNetworkClick(click: (() -> Unit)?) {
        mOnNetworkClick = click
    }

    /**
     * Variant type codes of a section are numbered from ten times its base code. For example,
     * location 1 has variants 11 to 15, call record 3 has 31 to 34, and network 4 has 41 to 44.
     */
    companion object {
        const val UUID_TOP = "AAAAAAAAAAAAAAA"
        const val UUID_INVITE = "BBBBBBBBBBBBBBB"
        const val UUID_LOCATION = "CCCCCCCCCCCCCCC"
        const val UUID_LOCATION_NO_VIP = "C11111111111111"
        const val UUID_LOCATION_NO_DATA = "C22222222222222"

        const val UUID_PHONE_USE = "DDDDDDDDDDDDDDD"

        const val UUID_CALL_RECORD_NO_DATA = "EEEEEEEEEEEEEEE"

        const val UUID_NETWORK_NO_DATA = "FFFFFFFFFFFFFFF"

        /**
         * getItemViewType returns this when no item exists at the position.
         */
        const val TYPE_UN_KNOW = -1
        const val TYPE_TOP = 0
        const val TYPE_LOCATION = 1
        const val TYPE_PHONE_USE = 2
        const val TYPE_CALL_RECORD = 3
        const val TYPE_NETWORK = 4
        const val TYPE_INVITE = 5
        const val TYPE_LOCATION_NO_VIP = 11 // 没有VIP的时候
        const val TYPE_LOCATION_NO_DATA = 12
        const val TYPE_LOCATION_FIRST = 13
        const val TYPE_LOCATION_BOTTOM = 14
        const val TYPE_LOCATION_MID = 15

        const val TYPE_CALL_RECORD_NO_DATA = 31
        const val TYPE_CALL_RECORD_FIRST = 32
        const val TYPE_CALL_RECORD_BOTTOM = 33
        const val TYPE_CALL_RECORD_MID = 34

        const val TYPE_NETWORK_NO_DATA = 41
        const val TYPE_NETWORK_FIRST = 42
        const val TYPE_NETWORK_BOTTOM = 43
        const val TYPE_NETWORK_MID = 44
    }

}
