package com.raldador.mapcat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.raldador.mapcat.ui.introduce.IntroduceActivity
import com.raldador.mapcat.ui.privacy.PrivacyActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app from its launcher intent, opens each activity it starts, taps what a
 * first-time user taps (agree, skip), writes a screenshot of each screen under target/screens and prints them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        println("server stand-in at ${AppHost.server.url}")
        var screen: Activity? = AppHost.launch()
        var n = 0
        while (screen != null) {
            // let the screen load from the server and its animations end, as a user would wait
            repeat(20) { AppHost.idle(); Thread.sleep(100) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            shoot(screen, "%02d-%s".format(++n, screen.javaClass.simpleName))
            when (screen) {
                is PrivacyActivity -> screen.binding.btnAgree.performClick().also { println("  tapped 同意") }
                is IntroduceActivity -> screen.binding.tvSkip.performClick().also { println("  tapped 跳过") }
            }
            AppHost.settle()
            val started = (0 until 50).firstNotNullOfOrNull { AppHost.idle(); Thread.sleep(100); AppHost.next() }
            screen = started ?: AppHost.top.takeIf { it !== screen && it != null }
        }
        AppHost.outside.forEach { println("sent outside the app: $it") }
    }

    private fun shoot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("opened ${activity.javaClass.name} -> $file")
    }
}
