/*
 * Shows a web page in a WebView that is built in code and added to the fl container, and sets the
 * header title from each title the page reports. The page comes from the "url" extra, the back
 * button runs onBackPressed, and the WebView is destroyed in onDestroy.
 */
package com.brivira.menpaier.view

import android.graphics.Color
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import com.jaeger.library.StatusBarUtil
import com.brivira.menpaier.R
import com.brivira.menpaier.app.BaseActivity

import creation.widget.WebView

import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity() {

    override fun bindView() {
        StatusBarUtil.setLightMode(this)
        setStatusBarColor(Color.WHITE)

        setContentView(R.layout.activity_web)
    }

    override fun initialize() {
        v_back.setOnClickListener { onBackPressed() }

        initWebView()
        // Without the extra, the WebView is still added but stays blank.
        if (intent.hasExtra("url")) {
            webView?.loadUrl(intent.getStringExtra("url"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        webView?.destroy()
    }

    private fun initWebView() {
        webView = WebView(this)
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
                textv_title.text = title
            }
        }

        // The WebView exists only in code, so it appears only after it is added here.
        findViewById<FrameLayout>(R.id.fl).addView(webView)
    }

    private var webView: WebView? = null
}
