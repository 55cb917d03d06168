/*
 * Shows the privacy agreement as a full-width, dialog-styled activity. Its text has two tappable
 * spans that open the user agreement and privacy policy pages in WebComActivity. Agreeing records
 * consent through PrivacyUtil, logs an event and closes the screen. Denying ends the whole process
 * with status 0.
 */
package com.raldador.mapcat.ui.privacy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.DialogPrivacyBinding
import com.raldador.mapcat.event.BizEventHelper
import com.raldador.mapcat.ui.WebComActivity
import com.raldador.mapcat.ui.splash.SplashVM
import com.raldador.mapcat.ui.views.MyClickSpan
import com.raldador.mapcat.utils.PrivacyUtil
import kotlin.system.exitProcess

class PrivacyActivity : BaseVMActivity<DialogPrivacyBinding, SplashVM>() {

    override fun initViews() {
        // Replaces the default window transition with the enlarge and narrow dialog animations.
        overridePendingTransition(R.anim.dialog_center_enlarge, R.anim.dialog_center_narrow)
        window.let {
            // A fully transparent background and zero decor padding let the dialog layout draw
            // edge to edge instead of inside the default window frame.
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT                    //设置宽度

            binding.btnAgree.setOnClickListener {
                // Consent is saved before finish, so the choice is stored by the time this screen
                // closes.
                PrivacyUtil.saveCacheAgree()
                //启动打点
                BizEventHelper.onPrivacyClickShow()

                finish()
            }

            binding.btnDeny.setOnClickListener {
                // exitProcess ends the whole app rather than just this activity, so denying leaves
                // nothing running.
                exitProcess(0)
            }

            initPrivacyClick()
        }
    }

    private fun initPrivacyClick() {
        val privacyContent = getString(R.string.privacy_detail)
        val spannableString = SpannableString(privacyContent)
        // Span offsets are fixed character indexes into the privacy_detail string, with the end
        // exclusive, so 125 to 131 covers six characters. They must be changed whenever that
        // string's text changes, or the link will cover the wrong words.
        val start1 = 125  //"用户协议"的起始位置 (从0开始计数)
        val end1 = 131    //"用户协议"的结束位置
        spannableString.setSpan(
            object : MyClickSpan(
                ContextCompat.getColor(this, R.color.blue_3fd),
                true,
            ) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    startWebComActivity("用户协议", "https://cdn.vendor.example/docs/userPrivacy.htm")
                }
            },
            start1,
            end1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // The second span starts at 132, one character after the first span's exclusive end of
        // 131, and covers six characters up to 138.
        val start2 = 132 //"隐私协议"的起始位置
        val end2 = 138 //"隐私协议"的结束位置
        spannableString.setSpan(
            object : MyClickSpan(
                ContextCompat.getColor(this, R.color.blue_3fd),
                true,
            ) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    startWebComActivity("隐私协议", "https://cdn.vendor.example/docs/PrivacyAgreement.html")
                }
            },
            start2,
            end2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the spans
        // would only be coloured.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Hint text is made transparent, so any hint set on this view stays invisible.
        binding.tvContent.setHintTextColor(Color.TRANSPARENT)
        binding.tvContent.text = spannableString
    }

    //打开自定义的WebComActivity组件
    private fun startWebComActivity(title: String, url: String){
        // Both clickable spans open their pages through this helper, passing a title and a URL.
        WebComActivity.start(this, title, url)
    }

}
