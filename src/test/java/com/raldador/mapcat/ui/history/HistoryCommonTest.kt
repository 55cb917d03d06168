/*
 * Robolectric tests for the shared history page in its three kinds: screen use, calls and
 * networks. Each test seeds the partner's records in the stub store and waits until the home view
 * model holds today's list. It then starts the page with that list and reads the title and rows
 * back as text. The helpers all read the `page` field, so `open` must run before `row`, `texts`,
 * `rows` or `day`. The day chips count back from today: chip 6 is today, so chip 4 shows records
 * built with `at(2, …)`, and chip 5 shows those built with `at(1, …)`.
 */
package com.raldador.mapcat.ui.history

import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.raldador.mapcat.AppHost
import com.raldador.mapcat.R
import com.raldador.mapcat.ui.Home
import com.raldador.mapcat.ui.Home.at
import com.raldador.mapcat.ui.Home.partner
import com.raldador.mapcat.ui.Home.store
import com.raldador.mapcat.ui.history.HistoryCommonActivity.Companion.TYPE_CALL
import com.raldador.mapcat.ui.history.HistoryCommonActivity.Companion.TYPE_NETWORK
import com.raldador.mapcat.ui.history.HistoryCommonActivity.Companion.TYPE_SCREEN
import com.raldador.mapcat.utils.TimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.CallRecord
import stubserver.NetworkRecord
import stubserver.ScreenRecord

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistoryCommonTest {
    @After
    fun closeScreens() = AppHost.closeAll()

    private lateinit var page: HistoryCommonActivity

    /**
     * A position that is not laid out has no view holder, and the `!!` turns that into a test
     * failure instead of a later null lookup.
     */
    private fun row(pos: Int) = page.binding.recycler.findViewHolderForAdapterPosition(pos)!!.itemView

    /** The texts of a row's views, a hidden one as "-". */
    private fun texts(pos: Int, vararg ids: Int) =
        ids.joinToString(" ") { id -> row(pos).findViewById<TextView>(id).let { if (it.isShown) it.text else "-" } }

    /** The record rows, after the header or tip row. */
    private fun rows(vararg ids: Int) = (1 until page.binding.recycler.adapter!!.itemCount).map { texts(it, *ids) }

    /**
     * Returns the page title so each caller can assert it. `loaded` must hold before `start` runs,
     * because `start` passes the repository's current list, which could still be empty.
     */
    private fun open(loaded: () -> Boolean, start: () -> Unit): String {
        Home.leaveVip()
        AppHost.waitFor(cond = loaded)
        start()
        // The cast fails the test if the next started activity is not the history page.
        page = AppHost.next() as HistoryCommonActivity
        AppHost.idle()
        return page.binding.layoutTitle.titleText.text.toString()
    }

    /** Taps a day chip until the partner's days have come from the server and that day shows. */
    private fun day(i: Int, cond: () -> Boolean) = AppHost.waitFor {
        // The click is repeated on every poll, because a tap that lands before that day's records
        // arrive changes nothing the condition can see.
        page.binding.recyclerDays.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        cond()
    }

    @Test
    fun phoneUseShowsTotalsChartAndSessionsOfEachDay() {
        // the phone in use since half an hour (and 15 s) ago counts up to now
        val inUse = System.currentTimeMillis() / 1000 - 1815
        val main = Home.open {
            store.addScreen(partner().id, ScreenRecord(1, at(0, 8, 0)), ScreenRecord(0, at(0, 8, 30)),
                ScreenRecord(1, at(0, 10, 0)), ScreenRecord(0, at(0, 11, 15)), ScreenRecord(1, inUse),
                ScreenRecord(1, at(2, 13, 0)), ScreenRecord(0, at(2, 13, 20)),
                ScreenRecord(1, at(2, 22, 5)), ScreenRecord(0, at(2, 23, 40)), ScreenRecord(1, at(2, 23, 50)))
        }
        // The five records are the four dated today plus the open one; waiting on that count makes
        // sure the list passed to `start` is complete.
        assertEquals("手机使用记录", open({ main.vm.mRepo.todayScreens.size == 5 }) {
            HistoryCommonActivity.start(main, TYPE_SCREEN, screenList = main.vm.mRepo.todayScreens)
        })
        fun header() = texts(0, R.id.tv_hour, R.id.tv_minus, R.id.tv_unlock_times)
        fun bars() = row(0).findViewById<BarChart>(R.id.bar_chart).data.dataSets[0].values
            .filter { it.y > 0 }.map { it.x.toInt() to it.y.toInt() }
        // The header is hours, minutes and unlock count. The sessions last 30 min, 75 min and
        // about 30 min 15 s, which comes to 2 h 15 min over 3 unlocks.
        assertEquals("2 15 3", header())
        // The 10:00–11:15 session is split by the hour: 60 min go to hour 10 and 15 min to hour
        // 11.
        assertEquals(listOf(8 to 30, 10 to 60, 11 to 15), bars())
        // Rows are newest first. The open session has no lock time, so its lock view is hidden and
        // reads "-".
        assertEquals(listOf("${TimeUtils.format(inUse, "HH:mm")} -", "10:00 11:15", "08:00 08:30"), rows(R.id.tv_use_time, R.id.tv_lock_time))

        // a day that ends with the phone in use counts it up to the day's end
        day(4) { header() == "2 5 3" }
        // Day two back has sessions of 20 min, 95 min and an open 23:50 session, giving 2 h 5 min
        // in the header. Hour 23 stays at 40 in the bars, so the open tail counts in the total but
        // not in the chart.
        assertEquals(listOf(13 to 20, 22 to 55, 23 to 40), bars())
        assertEquals(listOf("23:50 -", "22:05 23:40", "13:00 13:20"), rows(R.id.tv_use_time, R.id.tv_lock_time))
    }

    @Test
    fun callsShowStartAndDurationOfEachDay() {
        val main = Home.open {
            store.addCall(partner().id, CallRecord(at(0, 9, 0), at(0, 9, 2) + 5),
                CallRecord(at(2, 10, 0), at(2, 10, 0) + 30))
        }
        assertEquals("通话记录", open({ main.vm.mRepo.todayCalls.size == 1 }) {
            HistoryCommonActivity.start(main, TYPE_CALL, callList = main.vm.mRepo.todayCalls)
        })
        val call = intArrayOf(R.id.tv_time, R.id.tv_minus, R.id.tv_seconds)
        // This call lasts 125 s, read as 2 min and 5 s.
        assertEquals(listOf("09:00:00 2 5"), rows(*call))
        // A 30 s call has no whole minute, so the minutes view is hidden.
        day(4) { rows(*call) == listOf("10:00:00 - 30") }
        // the same row bound again for a call of minutes shows the minutes again
        day(6) { rows(*call) == listOf("09:00:00 2 5") }
    }

    @Test
    fun networksShowWifiOrMobileRowsOfEachDay() {
        val main = Home.open {
            store.addNetwork(partner().id, NetworkRecord(1, "home-5G", at(0, 7, 30)),
                NetworkRecord(2, null, at(0, 8, 10)), NetworkRecord(1, "office", at(1, 9, 0)))
        }
        assertEquals("网络记录", open({ main.vm.mRepo.todayNetworks.size == 2 }) {
            HistoryCommonActivity.start(main, TYPE_NETWORK, networkList = main.vm.mRepo.todayNetworks)
        })
        // A type 1 record shows its network name after "WIFI:". The type 2 record, which has a
        // null name, shows a fixed mobile label. Rows are newest first.
        assertEquals(listOf("移动网络 08:10", "WIFI:home-5G 07:30"), rows(R.id.tv_net_name, R.id.tv_time))
        day(5) { rows(R.id.tv_net_name, R.id.tv_time) == listOf("WIFI:office 09:00") }
    }
}
