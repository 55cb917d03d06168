/*
 * Sends the app from its launch screen to the privacy, introduction or main screen, depending on
 * which of the view model's three signals fires.
 */
package com.raldador.mapcat.ui.splash

import android.content.Intent
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivitySplashBinding
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.introduce.IntroduceActivity
import com.raldador.mapcat.ui.privacy.PrivacyActivity

class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashVM>() {
    override fun initViews() {
        initLiveData()

    }

    private fun initLiveData() {
        vm.showPrivacyLD.observe(this) {
            // This branch does not finish the splash screen, so returning from the privacy screen
            // resumes it and runs the check again.
            startActivity(Intent(this, PrivacyActivity::class.java))
        }

        vm.mainPageLD.observe(this) {
            delayFinish()
            startActivity(Intent(this, MainActivity::class.java))
        }

        vm.introduceLD.observe(this) {
            delayFinish()
            startActivity(Intent(this, IntroduceActivity::class.java))
        }

    }

    override fun onResume() {
        super.onResume()

        vm.check()
    }

}
