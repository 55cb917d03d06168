package com.raldador.mapcat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.raldador.mapcat.user.LoginCache
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Runs the app the way the system would: from the manifest's launcher intent, opening each activity the app starts
 * on a back stack (singleTop/singleTask get onNewIntent, the activity below resumes when the top one finishes),
 * against the server stand-in on this machine.
 */
object AppHost {
    val server: StubServer by lazy {
        StubServer.start().also { System.setProperty("mapcat.server", it.url) }
    }

    private var installed: Application? = null

    val app: Application get() = ApplicationProvider.getApplicationContext<Application>().also { if (it !== installed) install(it) }

    /**
     * Each test runs a new Application in this JVM: a fresh install. The session the app keeps in a static is gone, and
     * the phone's clock reads about noon, so the hours before now are today's.
     */
    private fun install(app: Application) {
        installed = app
        outside.clear()
        LoginCache.loginInfo = null
        val minute = (System.currentTimeMillis() / 60_000 % 1440).toInt()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((720 - minute) * 60)))
    }

    val stack = mutableListOf<ActivityController<out Activity>>()

    val top: Activity? get() = settle().lastOrNull()?.get()

    /** Starts the app from its launcher icon, on a new task. */
    fun launch(): Activity {
        server
        stack.clear()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        val same = settle().lastOrNull { it.get().javaClass.name == info.name }
        if (same != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                    info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && same === stack.last())) {
            while (stack.last() !== same) stack.removeAt(stack.size - 1).apply { get().finish(); destroy() }
            same.newIntent(intent)
        } else {
            stack.lastOrNull()?.pause()
            stack.add(Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup())
        }
        idle()
        return stack.last().get()
    }

    /** Intents the app sent outside itself (another app, a system page); a test plays their part. */
    val outside = mutableListOf<Intent>()

    /** Opens the next activity the app started, or null when it started none. */
    fun next(): Activity? {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component?.packageName == app.packageName) return open(intent)
            outside += intent
        }
    }

    /** Drops finished activities from the stack and resumes the one that comes back to the top. */
    fun settle(): List<ActivityController<out Activity>> {
        var changed = false
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).destroy()
            changed = true
        }
        stack.removeAll { it.get().isFinishing && it.destroy() != null }
        if (changed) stack.lastOrNull()?.resume()
        return stack
    }

    /**
     * Pauses and closes every open screen, so no poll or subscriber outlives them. Each test class calls it after each
     * test: only then, in the test's own Robolectric environment, can its screens still be closed.
     */
    fun closeAll() {
        stack.asReversed().forEachIndexed { i, c -> if (i == 0) c.pause(); c.stop().destroy() }
        stack.clear()
    }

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
