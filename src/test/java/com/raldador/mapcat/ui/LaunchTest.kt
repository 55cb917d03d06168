package com.raldador.mapcat.ui

import com.raldador.mapcat.AppHost
import com.raldador.mapcat.ui.privacy.PrivacyActivity
import com.raldador.mapcat.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstLaunchAsksForConsent() {
        val splash = AppHost.launch()
        assertTrue(splash is SplashActivity)
        val privacy = AppHost.next()
        assertTrue(privacy is PrivacyActivity)
    }
}
