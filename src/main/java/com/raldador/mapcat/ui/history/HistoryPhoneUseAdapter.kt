/*
 * Shows one day of phone use in a list: adapter position 0 is a header with total hours and
 * minutes, the unlock count and a 24-hour bar chart, and each later position is one unlock-to-lock
 * session. setData stores all of this and rebinds every row. getItemViewType returns type 0 for
 * the header, so onCreateViewHolder builds a TopHolder for it and a Holder for every other row.
 * The chart is rebuilt from hourMap each time the header is bound.
 */
package com.raldador.mapcat.ui.history

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.raldador.mapcat.base.BaseAdapter
import com.raldador.mapcat.databinding.ItemPhoneUseBinding
import com.raldador.mapcat.databinding.ItemPhoneUseTopBinding
import com.raldador.mapcat.utils.TimeUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class HistoryPhoneUseAdapter(val context: Activity) : BaseAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Sessions shown below the header; list index i appears at adapter position i + 1.
     */
    private var dataList: List<PhoneUseAdapterBean>? = null
    private var useHour = 0
    private var useMinutes = 0
    private var unlockTimes = 0
    /**
     * Seconds of use per hour of the day, read by setupChartView; a missing map or key draws an
     * empty bar.
     */
    private var hourMap: Map<Int, Long>? = null

    fun setData(data: List<PhoneUseAdapterBean>?, useTimeSeconds: Long, unlock: Int, hourMap: Map<Int, Long>?) {
        this.dataList = data
        this.unlockTimes = unlock
        // Example: 3725 seconds gives 3725 / 3600 = 1 hour, and 3725 % 3600 = 125, then 125 / 60 =
        // 2 minutes; leftover seconds are dropped.
        this.useHour = (useTimeSeconds / 3600).toInt()
        this.useMinutes = (useTimeSeconds % 3600 / 60).toInt()
        this.hourMap = hourMap
        notifyDataSetChanged()
    }

    /**
     * The extra item is the header, so an empty or null list still shows it.
     */
    override fun getItemCount(): Int = (dataList?.size ?: 0) + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            TopHolder(ItemPhoneUseTopBinding.inflate(context.layoutInflater, parent, false))
        } else {
            Holder(ItemPhoneUseBinding.inflate(context.layoutInflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopHolder) {
            val binding = holder.binding
            // Under one hour, the hour number and its label are hidden rather than showing 0, and
            // they are made visible again when bound with an hour count.
            if (useHour <= 0) {
                binding.tvHour.visibility = View.INVISIBLE
                binding.tvHourTip.visibility = View.INVISIBLE
            } else {
                binding.tvHour.text = useHour.toString()
                binding.tvHour.visibility = View.VISIBLE
                binding.tvHourTip.visibility = View.VISIBLE
            }
            binding.tvMinus.text = useMinutes.toString()
            binding.tvUnlockTimes.text = unlockTimes.toString()

            val chartView = holder.binding.barChart
            setupChartView(chartView)

        } else if (holder is Holder) {
            val binding = holder.binding

            // Shifts past the header, so position 1 reads dataList[0].
            val dataBean = dataList?.getOrNull(position - 1)
            if (dataBean != null) {
                binding.tvUseTime.text = TimeUtils.format(time = dataBean.unLockTime, pattern = "HH:mm")
                binding.tvLockTime.text = TimeUtils.format(time = dataBean.lockTime, pattern = "HH:mm")

                // A session still running has no lock time, so the lock part is hidden; a session
                // recorded without an unlock hides the unlock part.
                binding.groupTop.visibility = if (dataBean.lockTime == null) View.GONE else View.VISIBLE
                binding.groupBottom.visibility = if (dataBean.unLockTime == null) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupChartView(bar: BarChart) {
        // Builds 25 bars at x = 0 through 24, each taking hourMap's value for that key, or 0 when
        // the key or the map is missing.
        val entrys = ArrayList<BarEntry>(25)
        for (i in 0 until 25) {
            val value = hourMap?.get(i)?.toFloat() ?: 0f
            // Converts seconds to minutes so the bar fits the 0 to 60 y range; 1800 seconds draws
            // a bar of height 30.
            entrys.add(BarEntry(i.toFloat(), value / 60))
        }

        bar.legend.isEnabled = false
        bar.description.isEnabled = false
        bar.setScaleEnabled(false)
        bar.isClickable = false

        //横坐标
        val xAxis = bar.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setDrawGridLines(true)
        xAxis.setGranularityEnabled(true)
        xAxis.setGranularity(1f)
        xAxis.textSize = 10f
        xAxis.textColor = Color.parseColor("#666666")
        // Five forced labels over 0 to 25 fall at 0, 6.25, 12.5, 18.75 and 25; toInt truncates
        // them to 0, 6, 12, 18 and 25, which the formatter below names.
        xAxis.setLabelCount(5, true)
        xAxis.axisLineColor = Color.parseColor("#D6D6D6")
        xAxis.axisLineWidth = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                XLog.d("ntlntl  index：$index")
                // Any index other than the five label positions gets an empty string, and both
                // ends of the axis read as midnight.
                return when (index) {
                    0 -> "00:00"
                    25 -> "00:00"
                    6 -> "06:00"
                    12 -> "12:00"
                    18 -> "18:00"
                    else -> ""
                }
            }
        }
        xAxis.axisMaximum = 25f
        xAxis.axisMinimum = 0f

        //左纵坐标（文字不显示）
        val yLeft = bar.axisLeft
        yLeft.granularity = 10f
        yLeft.axisLineColor = Color.TRANSPARENT
        yLeft.setDrawGridLines(false)
        yLeft.enableGridDashedLine(10f, 10f, 0f)
        // Both y axes are pinned to 0 to 60, one full hour in minutes, so bar heights compare
        // across days; this left axis draws no labels or grid.
        yLeft.axisMaximum = 60f
        yLeft.axisMinimum = 0f
        yLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = ""
        }

        //右纵坐标
        val yRight = bar.axisRight
        yRight.enableGridDashedLine(10f, 10f, 0f)
        yRight.setDrawGridLines(true)
        yRight.axisLineColor = Color.TRANSPARENT
        yRight.axisLineWidth = 1f
        yRight.setLabelCount(1, true)
        yRight.axisMaximum = 60f
        yRight.axisMinimum = 0f
        yRight.isEnabled = true
        yRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = ""
        }

        // 显示信息数据
        val set1 = BarDataSet(entrys, "")
        set1.color = Color.parseColor("#41ADF5")
        set1.barShadowColor = Color.TRANSPARENT
        set1.isHighlightEnabled = true
        set1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = ""
        }
        bar.data = BarData(set1)
    }

    inner class TopHolder(val binding: ItemPhoneUseTopBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    inner class Holder(val binding: ItemPhoneUseBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
