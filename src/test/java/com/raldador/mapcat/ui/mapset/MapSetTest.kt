/*
 * Walks the real screens from home through the mine page to the map setting screen and reads which
 * map type shows chosen from the drawable each row's icon was built from. It checks that the
 * choice survives leaving and reopening the screen, and that home's map switches type once the
 * user is back on it. Every test closes all screens afterward.
 */
package com.raldador.mapcat.ui.mapset

import com.amap.api.maps.AMap
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.R
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.mine.MineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapSetTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    /** Home → mine → map setting; returns which of classic and satellite show chosen. */
    private fun openMapSet(): Pair<MapSetActivity, List<Boolean>> {
        (AppHost.top as MainActivity).binding.ivSetting.performClick()
        (AppHost.next() as MineActivity).binding.llMapSetting.performClick()
        val page = AppHost.next() as MapSetActivity
        return page to chosen(page)
    }

    /**
     * Gives classic then satellite, each true when its icon was built from the chosen-state
     * drawable. On the first visit neither is, so the list starts as false, false.
     */
    private fun chosen(page: MapSetActivity) = with(page.binding) {
        listOf(ivClass, ivSatellite).map { shadowOf(it.drawable).createdFromResId == R.drawable.icon_green_sel_black }
    }

    /**
     * Goes back twice, from map setting to mine and from mine to home. settle() then lets home
     * resume before the test reads the map type.
     */
    private fun backHome(page: MapSetActivity) {
        page.binding.layoutTitle.ivBack.performClick()
        (AppHost.top as MineActivity).binding.ivBack.performClick()
        AppHost.settle()
    }

    @Test
    fun theChosenMapTypeIsKeptAndTheMapsApplyItOnResume() {
        val main = Home.open()
        Home.leaveVip()
        assertEquals(AMap.MAP_TYPE_NORMAL, main.binding.map.map.mapType)
        var (page, chosen) = openMapSet()
        assertEquals(listOf(false, false), chosen)
        page.binding.llSatellite.performClick()
        assertEquals(listOf(false, true), chosen(page))
        backHome(page)
        assertEquals(AMap.MAP_TYPE_SATELLITE, main.binding.map.map.mapType)

        // A freshly opened map setting screen must show satellite from the saved choice, since the
        // earlier screen is gone.
        openMapSet().let { (p, c) -> page = p; chosen = c }
        assertEquals(listOf(false, true), chosen)
        page.binding.llClassic.performClick()
        backHome(page)
        assertEquals(AMap.MAP_TYPE_NORMAL, main.binding.map.map.mapType)
        assertEquals(listOf(true, false), openMapSet().second)
    }
}
