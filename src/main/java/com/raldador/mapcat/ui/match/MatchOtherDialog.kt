/*
 * Shows the pairing-code bottom sheet, where the user can view, copy or share their own code as a
 * web link to QQ or WeChat, or enter another user's code to pair. init creates MatchOtherVM and
 * wires the banners, listeners and LiveData observers, then requests the user's own code. Results
 * arrive only through the view model's LiveData: a code updates the text, an error becomes a
 * toast, and a successful match closes this dialog and opens MatchSuccessDialog.
 */
package com.raldador.mapcat.ui.match

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.drake.softinput.hideSoftInput
import com.drake.softinput.setWindowSoftInput
import com.drake.softinput.showSoftInput
import com.raldador.mapcat.R
import com.raldador.mapcat.base.BaseDialogFragment
import com.raldador.mapcat.databinding.DialogMatchOtherBinding
import com.raldador.mapcat.event.BizEventHelper
import com.raldador.mapcat.umeng.UMengShareHelper
import com.raldador.mapcat.user.LoginCache
import com.raldador.mapcat.utils.ToastUtils
import com.raldador.mapcat.utils.ViewUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.lang.ref.WeakReference

/**
 *<pre>
 * desc     : 配对码弹框
 *</pre>
 */
class MatchOtherDialog : BaseDialogFragment<DialogMatchOtherBinding>() {
    private var mAdapter: MatchOtherAdapter? = null
    private var mIndicatorAdapter: MatchOtherIndicatorAdapter? = null
    /**
     * Held weakly so this field alone does not keep the success dialog alive; showMatchSuccessDlg
     * reads it to avoid opening a second one.
     */
    private var mMatchOkDialog: WeakReference<MatchSuccessDialog?>? = null

    /**
     * Assigned in init before initLiveData, which reads its LiveData at once; touching it earlier
     * throws for an uninitialised lateinit.
     */
    private lateinit var vm: MatchOtherVM
    override fun getInflate(): (LayoutInflater) -> DialogMatchOtherBinding {
        return DialogMatchOtherBinding::inflate
    }

    /**
     * Order matters: vm is assigned before initLiveData uses it, and the code request comes last,
     * after all views and observers are set up.
     */
    override fun init() {
        BizEventHelper.onPairView()
        gravity = Gravity.BOTTOM
        windowAnimations = R.style.dialog_anim_bottom_up
        vm = ViewModelProvider(this)[MatchOtherVM::class.java]
        initBanner()
        initListener()
        initLiveData()
        vm.requestSelfMatchCode()
    }

    /**
     * Empty because every listener is registered in initListener, called from init.
     */
    override fun setListeners() {}

    private fun initListener() {
        ViewUtils.expandTouchView(binding.ivClose, 30)
        binding.ivClose.setOnClickListener { dismiss() }
        ViewUtils.expandTouchView(binding.tvCopy, 30)
        binding.tvCopy.setOnClickListener { saveMatchCodeClipboard() }
        binding.tvMatchCode.setOnClickListener { saveMatchCodeClipboard() }
        // QQ and WeChat use the same flow, and onPairClick gets false for QQ and true for WeChat.
        // If the view model has no share URL yet, a toast asks the user to retry and nothing is
        // shared.
        binding.ivQq.setOnClickListener{
            BizEventHelper.onPairClick(false)
            val url = vm.shareUrl
            if (url.isNullOrEmpty()) {
                ToastUtils.show("匹配码生成中,请稍后再试")
                return@setOnClickListener
            }
            UMengShareHelper.shareTypeWeb(
                requireActivity,
                vm.shareTitle,
                vm.shareDesc,
                url,
                R.mipmap.ic_launcher,
                SHARE_MEDIA.QQ
            )
        }
        binding.ivWx.setOnClickListener{
            BizEventHelper.onPairClick(true)
            val url = vm.shareUrl
            if (url.isNullOrEmpty()) {
                ToastUtils.show("匹配码生成中,请稍后再试")
                return@setOnClickListener
            }
            UMengShareHelper.shareTypeWeb(
                requireActivity,
                vm.shareTitle,
                vm.shareDesc,
                url,
                R.mipmap.ic_launcher,
                SHARE_MEDIA.WEIXIN
            )
        }

        binding.tvInput.setOnClickListener {
            binding.clInputFloatBar.visibility = View.VISIBLE
            binding.etMatchCode.showSoftInput()
        }
        // The code is read into matchCode before the field is cleared, so the request still gets
        // the typed text; empty input only shows a toast and keeps the bar open.
        binding.btnSubmit.setOnClickListener {
            val matchCode = binding.etMatchCode.text.toString()
            if (TextUtils.isEmpty(matchCode)) {
                ToastUtils.show("匹配码不能为空")
                return@setOnClickListener
            }
            binding.clInputFloatBar.visibility = View.GONE
            binding.etMatchCode.hideSoftInput()
            binding.etMatchCode.setText("")
            vm.requestMatch(matchCode)
        }
        // Tapping the background hides the input bar and keyboard but keeps the typed text, unlike
        // a submit.
        binding.rootView.setOnClickListener {
            binding.clInputFloatBar.visibility = View.GONE
            binding.etMatchCode.hideSoftInput()
        }
        setWindowSoftInput(binding.clInputFloatBar)
    }

    // 设置ViewPager
    private fun initBanner() {
        mAdapter = MatchOtherAdapter(requireActivity())
        // Both banners get the same four placeholder entries so their page counts match.
        mAdapter!!.setDatas(listOf("1", "2", "3", "4"))

        mIndicatorAdapter = MatchOtherIndicatorAdapter(requireActivity())
        mIndicatorAdapter!!.setDatas(listOf("1", "2", "3", "4"))

        binding.banner.run {
            addBannerLifecycleObserver(requireActivity)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the indicator in step with the main banner, e.g. selecting page 0 sets
                    // indicator item 1.
                    binding.bannerIndicator.setCurrentItem(position + 1)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            setUserInputEnabled(true)
            setAdapter(mAdapter)
        }
        binding.bannerIndicator.run {
            addBannerLifecycleObserver(requireActivity)
            setIndicator(CircleIndicator(requireActivity))
            // Swiping is disabled so the indicator moves only through onPageSelected above.
            setUserInputEnabled(false)
            setAdapter(mIndicatorAdapter)
        }
    }

    private fun initLiveData() {
        vm.matchCodeLD.observe(this) {
            // Null values are skipped, leaving the previous code shown.
            it?.let { binding.tvMatchCode.text = it.toString() }
        }
        vm.matchOKLD.observe(this) {
            // This dialog is dismissed before the success dialog is shown from the activity's
            // fragment manager.
            dismiss()
            BizEventHelper.onPairDone()
            showMatchSuccessDlg()
        }
        vm.errorLD.observe(this) {
            it?.run { ToastUtils.show(it.message) }
        }
    }

    private fun showMatchSuccessDlg() {
        // A repeated success event while the earlier success dialog is still showing opens
        // nothing.
        if (mMatchOkDialog?.get()?.isShowing == true) {
            return
        }
        val dlg = WeakReference(MatchSuccessDialog())
        mMatchOkDialog = dlg
        dlg.get()?.show(requireActivity.supportFragmentManager)
    }

    /** 保存匹配码到剪贴板  */
    private fun saveMatchCodeClipboard() {
        val cmb =
            requireActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(
            ClipData.newPlainText(
                null,
                LoginCache.matchCode()
            )
        )
        ToastUtils.show("匹配码已复制")
    }

    override fun onClick(view: View) {}
}
