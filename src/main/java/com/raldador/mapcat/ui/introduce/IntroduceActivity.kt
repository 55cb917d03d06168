/*
 * Shows a four-page introduction carousel and then opens MainActivity. The flag that hides the
 * carousel on later launches is set as soon as the activity is created. A second banner serves
 * only as a dot indicator. The main banner's page callback moves that indicator and shows the
 * button group on the last page. The start button and the skip text both finish this screen and
 * launch MainActivity.
 */
package com.raldador.mapcat.ui.introduce

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityIntroduceBinding
import com.raldador.mapcat.ui.MainActivity
import com.raldador.mapcat.ui.match.MatchOtherIndicatorAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class IntroduceActivity : BaseVMActivity<ActivityIntroduceBinding, IntroduceVM>() {

    private lateinit var mAdapter: IntroduceAdapter
    private lateinit var mIndicatorAdapter: MatchOtherIndicatorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recording the flag here, before any click, means that leaving with back or losing the
        // process still counts as shown.
        IntroduceCache.markShown()
    }

    override fun initViews() {
        mAdapter = IntroduceAdapter(this).apply {
            // The four strings only set the page count, because IntroduceAdapter picks its content
            // by position and ignores the data.
            setDatas(listOf("1", "2", "3", "4"))
        }
        mIndicatorAdapter = MatchOtherIndicatorAdapter(this).apply {
            setDatas(listOf("1", "2", "3", "4"))
        }
        with(binding.banner) {
            addBannerLifecycleObserver(this@IntroduceActivity)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The indicator is attached with the one-argument setAdapter, while the main
                    // banner passes false. Page p of the main banner is therefore item p + 1 of
                    // the indicator.
                    binding.bannerIndicator.currentItem = position + 1
                    // Buttons only appear on the last page
                    binding.groupBtn.visibility =
                        if (position == 3) View.VISIBLE else View.GONE
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            setUserInputEnabled(true)
            setAdapter(mAdapter, false)
        }
        with(binding.bannerIndicator) {
            addBannerLifecycleObserver(this@IntroduceActivity)
            setIndicator(CircleIndicator(this@IntroduceActivity))
            // With input disabled, the indicator moves only when the main banner tells it to.
            setUserInputEnabled(false)
            setAdapter(mIndicatorAdapter)
        }
        binding.btn.setOnClickListener {
            delayFinish()
            startActivity(Intent(this, MainActivity::class.java))
        }
        binding.tvSkip.setOnClickListener {
            delayFinish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
