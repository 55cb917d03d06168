/*
 * Lets the user pick a classic or a satellite map style, which is stored through MapSetCache.
 * initViews reads both cached flags to highlight the current choice. A tap on a row writes that
 * choice to the cache and then restyles both rows through setSel.
 */
package com.raldador.mapcat.ui.mapset

import android.graphics.Typeface
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.cache.MapSetCache
import com.raldador.mapcat.databinding.ActivityMapSetBinding

class MapSetActivity : BaseVMActivity<ActivityMapSetBinding, MapSetVM>() {

    override fun initViews() {
        binding.layoutTitle.titleText.text = "地图设置"
        binding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        val isMapClassic = MapSetCache.isMapClassic()
        val isMapSatellite = MapSetCache.isMapSatellite()
        // The two flags are passed as they are, so if both are true both rows look selected, and
        // if both are false neither does.
        setSel(isMapClassic, isMapSatellite)
        binding.llClassic.setOnClickListener {
            // Only the tapped row's flag is passed, so setSel shows the other row as unselected.
            MapSetCache.setMapClassic()
            setSel(isSelClassic = true)
        }
        binding.llSatellite.setOnClickListener {
            MapSetCache.setMapSatellite()
            setSel(isSelSatellite = true)
        }
    }

    /**
     * Both parameters default to false, so each call sets both rows, and any row not named is
     * drawn unselected.
     */
    private fun setSel(isSelClassic: Boolean = false, isSelSatellite: Boolean = false){
        if (isSelClassic) {
            binding.llClassic.setBackgroundResource(R.drawable.bg_layer_list_common_white)
            binding.ivClass.setImageResource(R.drawable.icon_green_sel_black)
            binding.tvClassic.setTypeface(null, Typeface.BOLD)
        }else{
            binding.llClassic.setBackgroundResource(R.drawable.shape_rect_white_border_black_radius25)
            binding.ivClass.setImageResource(R.drawable.icon_grey_circle)
            binding.tvClassic.setTypeface(null, Typeface.NORMAL)
        }
        if (isSelSatellite) {
            binding.llSatellite.setBackgroundResource(R.drawable.bg_layer_list_common_white)
            binding.ivSatellite.setImageResource(R.drawable.icon_green_sel_black)
            binding.tvSatellite.setTypeface(null, Typeface.BOLD)
        }else{
            binding.llSatellite.setBackgroundResource(R.drawable.shape_rect_white_border_black_radius25)
            binding.ivSatellite.setImageResource(R.drawable.icon_grey_circle)
            binding.tvSatellite.setTypeface(null, Typeface.NORMAL)
        }
    }

}
