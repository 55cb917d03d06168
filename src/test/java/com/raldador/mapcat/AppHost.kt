package com.raldador.mapcat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Runs the app the way the system would: from the manifest's launcher intent, opening each activity the app starts,
 * against the server stand-in on this machine.
 */
object AppHost {
    val server: StubServer by lazy {
        StubServer.start().also { System.setProperty("mapcat.server", it.url) }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun launch(): Activity {
        server
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Opens the next activity the app started, or null when it started none. */
    fun next(): Activity? = shadowOf(app).nextStartedActivity?.let { open(it) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs posted work until cond holds, for work the app does on background threads. */
    fun waitFor(timeoutMs: Long = 15_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (cond()) return
            Thread.sleep(50)
        }
        idle()
        assertTrue("condition not met in $timeoutMs ms", cond())
    }
}
