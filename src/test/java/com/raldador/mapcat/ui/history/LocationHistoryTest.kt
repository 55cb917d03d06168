/*
 * Robolectric tests for the location history page. Each test seeds the partner's and the user's
 * own fixes in the stub store, then starts the page with today's list. `shown` turns the rows, the
 * stay markers and the move polylines into plain values, so one equality check covers the list and
 * the map together. `tap` clicks a day chip or a head and then waits for the expected row count.
 */
package com.raldador.mapcat.ui.history

import android.view.View
import android.widget.TextView
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.R
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.at
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.location.history.LocationHistoryActivity
import com.raldador.mapcat.utils.Configs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.LocationRecord

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LocationHistoryTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    private lateinit var page: LocationHistoryActivity

    /** Rows as "desc end-place", the stay markers and the move lines on the map. */
    private fun shown(): Triple<List<String>, List<Pair<Double, Double>>, List<List<Pair<Double, Double>>>> {
        // Every adapter position is read, so the whole list must fit on the 360×640 dp screen set
        // by the qualifier.
        val rows = (0 until page.binding.recycler.adapter!!.itemCount).map {
            val row = page.binding.recycler.findViewHolderForAdapterPosition(it)!!.itemView
            "${row.findViewById<TextView>(R.id.tv_desc).text} ${row.findViewById<TextView>(R.id.tv_end_location).text}"
        }
        val map = page.binding.map.map
        return Triple(rows, map.markers.map { it.position.latitude to it.position.longitude },
            map.polylines.map { l -> l.points.map { it.latitude to it.longitude } })
    }

    /**
     * The click repeats on each poll until the row count matches. With 0 it waits until the list
     * is empty.
     */
    private fun tap(view: View, rows: Int) = AppHost.waitFor { view.performClick(); shown().first.size == rows }

    private fun day(i: Int) = page.binding.recyclerDays.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun daysAndHeadsShowThePartnersOrOwnStaysAndMovesOnListAndMap() {
        val main = Home.open {
            // The two home fixes from 08:00 to 09:05 make a stay of 1 h 5 min. The two fixes built
            // with a final 2 make a 20 min move that ends at the last of them.
            store.addLocation(Home.partner().id,
                LocationRecord(30.0, 120.0, "家", at(0, 8, 0)), LocationRecord(30.0, 120.0, "家", at(0, 9, 5)),
                LocationRecord(30.01, 120.01, "路口", at(0, 9, 20), 2), LocationRecord(30.05, 120.05, "公司", at(0, 9, 40), 2),
                LocationRecord(31.0, 121.0, "公园", at(2, 10, 0)))
            // The user's own fix is dated a day back, so it shows only under chip 5 with the
            // user's head chosen.
            store.addLocation(Home.me, LocationRecord(32.0, 122.0, "学校", at(1, 14, 0)))
        }
        Home.leaveVip()
        AppHost.waitFor { main.vm.mRepo.todayLocations.size == 2 }
        LocationHistoryActivity.start(main, main.vm.mRepo.todayLocations)
        page = AppHost.next() as LocationHistoryActivity
        AppHost.idle()
        assertEquals(listOf("今天", "昨天"), listOf(6, 5).map { day(it).findViewById<TextView>(R.id.tv_day).text })
        // Only the stay becomes a marker. The move's polyline runs newest point first, from 30.05
        // to 30.01.
        assertEquals(Triple(listOf("停留1小时5分 家", "移动20分 公司"), listOf(30.0 to 120.0),
            listOf(listOf(30.05 to 120.05, 30.01 to 120.01))), shown())

        tap(day(4), 1)
        // A single fix makes a stay of 0 min and draws no line.
        assertEquals(Triple(listOf("停留0分 公园"), listOf(31.0 to 121.0), emptyList<Any>()), shown())
        assertEquals(View.GONE, page.binding.tvNoData.visibility)

        // a day without records: the empty view, and the previous day's drawing is gone
        tap(day(3), 0)
        assertEquals(View.VISIBLE, page.binding.tvNoData.visibility)
        assertEquals(Triple(emptyList<String>(), emptyList<Any>(), emptyList<Any>()), shown())

        // the user's own history of the chosen day, then the partner's again
        tap(day(5), 0)
        tap(page.binding.ivHeadMe, 1)
        assertEquals(Triple(listOf("停留0分 学校"), listOf(32.0 to 122.0), emptyList<Any>()), shown())
        tap(page.binding.ivHeadOther, 0)

        // closing the page releases its map
        tap(page.binding.ivHeadMe, 1)
        page.finish()
        AppHost.settle()
        // After the page finishes, the map reports no markers.
        assertEquals(emptyList<Any>(), shown().second)
    }

    /**
     * An access token of "expired" stored before the page opens makes its query end in the
     * login-expired toast this test waits for.
     */
    @Test
    fun aRefusedQueryIsShown() {
        val main = Home.open()
        Home.leaveVip()
        Configs.getInstance().encode("accessToken", "expired")
        LocationHistoryActivity.start(main, emptyList())
        AppHost.next()
        AppHost.waitFor { ShadowToast.showedToast("登录已过期，请重新登录") }
    }
}
