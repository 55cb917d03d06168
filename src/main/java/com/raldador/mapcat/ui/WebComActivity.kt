/*
 * Shows a web page whose title and address arrive as intent extras, with a title bar and progress
 * bar around a WebView. The companion start method puts both extras, and initCreate reads them
 * into fields before initSettingAndData configures the WebView and loads the address, so the
 * fields must be set first. Links with http or https schemes stay inside the WebView, while other
 * schemes go to an external activity. Load errors and SSL errors both show the same warning
 * snackbar.
 */
package com.raldador.mapcat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.raldador.mapcat.base.BaseActivity
import com.raldador.mapcat.databinding.ActivityWebComBinding

/**
 * 通用H5模块
 */
class WebComActivity : BaseActivity() {

    private lateinit var binding: ActivityWebComBinding

    /**
     * Title from the caller. When it is null or empty, onReceivedTitle shows the page's own title
     * instead.
     */
    private var title: String? = null
    private var url: String? = null

    override fun getContentView(): View {
            binding = ActivityWebComBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun initCreate() {
        title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")
        binding.layoutTitle.ivBack.setOnClickListener {
            clickOperate()
            finish()
        }
        binding.layoutTitle.titleText.visibility = View.VISIBLE
        binding.layoutTitle.titleText.text = title

        // onProgressChanged reports values from 0 to 100, which matches this maximum.
        binding.progressBar.max = 100

        initSettingAndData()
    }

    /**
     * WebView初始化和设置
     * 支持本地和远程
     */
    private fun initSettingAndData() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = Uri.parse(request.url.toString())
                // A URI with a null scheme, such as a malformed link, also takes this branch and
                // is sent to an external app.
                if (uri.scheme != "https" && uri.scheme != "http") {
                    // 非http(s)链接交给外部应用处理，失败则重新加载原页面
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        // If no activity can handle the URI, startActivity throws, and the
                        // starting address is reloaded instead. If that address is null, nothing
                        // happens.
                        url?.also {
                            view.loadUrl(it)
                        }
                    }
                } else {
                    view.loadUrl(request.url.toString())
                }
                // Returning true stops the WebView from loading the request by itself, so every
                // navigation goes through the loadUrl calls above.
                return true
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                showSnackBar(BaseActivity.TOAST_TYPE_WARNING, "网络异常，请稍后再试", null)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The default handler cancels the load, so a page with a failing certificate is
                // not shown.
                super.onReceivedSslError(view, handler, error)
                showSnackBar(BaseActivity.TOAST_TYPE_WARNING, "网络异常，请稍后再试", null)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The page title is used only when the caller passed no title, and an empty page
                // title is ignored.
                if (TextUtils.isEmpty(this@WebComActivity.title)) {
                    if (!TextUtils.isEmpty(title)) {
                        binding.layoutTitle.titleText.text = title
                    }
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // For example, a value of 40 shows the bar at 40, and a value of 100 hides it.
                if (newProgress >= 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }
        }
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        url?.also {
            binding.webView.loadUrl(it)
        }
    }

    companion object {
        /**
         * 开启某页面
         */
        fun start(context: Context?, title: String, url: String) {
            // A null context makes start do nothing.
            if (context == null) {
                return
            }
            val intent = Intent(context, WebComActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
