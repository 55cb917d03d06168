/*
 * Shows the user's profile page: VIP status with an expiry date or a prompt to learn more, the
 * user's own avatar, and, when the user is matched with someone, the partner's avatar and a
 * together-day value. It also has rows that open settings, about, feedback, account and unmatch
 * screens. Click handlers are set once in initViews. refreshViews reads LoginCache again on every
 * onResume, so changes made on the screens this page opens show when the user comes back.
 */
package com.raldador.mapcat.ui.mine

import android.content.Intent
import android.view.View
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseVMActivity
import com.raldador.mapcat.databinding.ActivityMineBinding
import com.raldador.mapcat.ui.about.AboutUsActivity
import com.raldador.mapcat.ui.account.AccountSafeActivity
import com.raldador.mapcat.ui.account.cancel.AccountCancelActivity
import com.raldador.mapcat.ui.buy.VipBuyActivity
import com.raldador.mapcat.ui.feedback.FeedbackActivity
import com.raldador.mapcat.ui.mapset.MapSetActivity
import com.raldador.mapcat.ui.push.PushSetActivity
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.BitmapUtil
import com.raldador.mapcat.utils.Configs
import com.raldador.mapcat.utils.TimeUtils
import com.raldador.mapcat.utils.ViewUtils

class MineActivity : BaseVMActivity<ActivityMineBinding, MineVM>() {

    override fun initViews() {
        initListener()
    }

    /**
     * Refreshing here rather than in initViews lets the page pick up login state changed by the
     * screens it started.
     */
    override fun onResume() {
        super.onResume()
        refreshViews()
    }

    private fun refreshViews() {
        if (LoginCache.isVip()) {
            val expireTime = LoginCache.vipExpireTime()
            // A VIP with no stored expiry gets an empty tip; otherwise TimeUtils formats the value
            // with the pattern yyyy-MM-dd, so no time of day is shown.
            binding.tvVipTip.text = if (expireTime == null) "" else "${TimeUtils.formatStr(expireTime, "yyyy-MM-dd")}"
            // The same ivBtn shows a renewal image for VIPs and a learn-more image for others, but
            // its click opens VipBuyActivity either way.
            binding.ivBtn.setImageResource(R.drawable.btn_renewal)
        } else {
            binding.tvVipTip.text = "了解更多权益 >"
            binding.ivBtn.setImageResource(R.drawable.btn_to_learn_about)
        }
        // A null loginInfo still passes a null URL to Configs.getImgUrl, and BitmapUtil.defHead is
        // the fallback; the own avatar alone gets a 3f border in #FFF2FFCB.
        BitmapUtil.loadCircle(this, Configs.getImgUrl(LoginCache.loginInfo?.myHeadUrl), borderWidth = 3f, borderColor = "#FFF2FFCB", target = binding.ivMyHead, defaultRes = BitmapUtil.defHead)
        if (LoginCache.hasMatched()) {
            binding.groupOther.visibility = View.VISIBLE
            binding.tvTogetherDay.text = "${LoginCache.loginInfo?.matchUser?.time}"
            BitmapUtil.loadCircle(this, Configs.getImgUrl(LoginCache.loginInfo?.otherHeadUrl), target = binding.ivOtherHead, defaultRes = BitmapUtil.otherHead)
        } else {
            // GONE rather than INVISIBLE takes the partner group out of the layout, so it uses no
            // space when unmatched.
            binding.groupOther.visibility = View.GONE
        }
    }

    private fun initListener() {
        // Widens the back button's touch area by 10 through ViewUtils before its listener is set.
        ViewUtils.expandTouchView(binding.ivBack, 10)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBtn.setOnClickListener { startActivity(Intent(this, VipBuyActivity::class.java)) }
        binding.ivMyHead.setOnClickListener { startActivity(Intent(this, MyInfoActivity::class.java)) }
        binding.llMapSetting.setOnClickListener {
            startActivity(Intent(this, MapSetActivity::class.java))
        }
        binding.llMessageSetting.setOnClickListener { startActivity(Intent(this, PushSetActivity::class.java)) }
        binding.llAboutUs.setOnClickListener { startActivity(Intent(this, AboutUsActivity::class.java)) }
        binding.llFeedback.setOnClickListener { startActivity(Intent(this, FeedbackActivity::class.java)) }
        binding.llAccountSafe.setOnClickListener { startActivity(Intent(this, AccountSafeActivity::class.java)) }
        // Unmatching reuses the account-cancel screen, opened through its start helper with
        // TYPE_UN_MATCH rather than a plain Intent.
        binding.llUnMatch.setOnClickListener { AccountCancelActivity.start(this, AccountCancelActivity.TYPE_UN_MATCH) }
    }
}
