/*
 * Wraps an android.webkit.WebView in a FrameLayout with a thin progress bar drawn over its top
 * edge. Nothing is built at construction: loadUrl or loadData first calls init, which creates the
 * inner view, its clients, its settings and the bar, and isInit makes that happen once. Page
 * events go from the inner WebViewClient to webViewListener. Title and progress go through an
 * internal WebChromeClient that moves the bar and then forwards to the optional webChromeClient
 * field.
 */
package creation.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.widget.FrameLayout

import creation.utils.getAppCacheDirectory
import creation.utils.getDp

class WebView constructor( context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var webView: android.webkit.WebView? = null
    var webViewListener: WebViewListener? = null
    var webChromeClient: WebChromeClient? = null
    private var v_progress: View? = null
    private var isInit:Boolean = false

    //通知事件
    interface WebViewListener {
        fun loadUrl(webView: WebView, url: String)
        fun onError(webView: WebView)
        fun onPageStarted(webView: WebView, url: String)
        fun onPageFinished(webView: WebView, url: String)
    }

    private fun init(){
        if(isInit){
            return
        }
        isInit = true

        webView = android.webkit.WebView(context)
        if(Build.VERSION.SDK_INT>=24) {
            webView?.webViewClient = object : android.webkit.WebViewClient() {
                // Returning true stops the inner view from navigating on its own, so a link click
                // only reaches the listener, which decides whether to load the URL.
                override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: WebResourceRequest): Boolean {
                    if(Build.VERSION.SDK_INT>=24) {
                        webViewListener?.loadUrl(this@WebView,request.url.toString())
                    }
                    return true
                }

                override fun onReceivedError(view: android.webkit.WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Here only main-frame failures are reported, so a broken image or script does
                    // not raise onError; the older callback below has no such filter.
                    if(request.isForMainFrame) {
                        webViewListener?.onError(this@WebView)
                    }
                }

                override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
                    webViewListener?.onPageStarted(this@WebView,url)
                }

                override fun onPageFinished(view: android.webkit.WebView, url: String) {
                    webViewListener?.onPageFinished(this@WebView,url)
                }
            }
        }else{
            webView?.webViewClient = object : android.webkit.WebViewClient() {
                override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
                    webViewListener?.loadUrl(this@WebView,url)
                    return true
                }

                override fun onReceivedError(view: android.webkit.WebView, errorCode: Int, description: String, failingUrl: String) {
                    webViewListener?.onError(this@WebView)
                }

                override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
                    webViewListener?.onPageStarted(this@WebView,url)
                }

                override fun onPageFinished(view: android.webkit.WebView, url: String) {
                    webViewListener?.onPageFinished(this@WebView,url)
                }
            }
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: android.webkit.WebView, title: String) {
                webChromeClient?.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: android.webkit.WebView, progress: Int) {
                // Shifts the full-width bar left by the unfinished fraction of the view width: at
                // progress 40 in a 1000 px view it moves -600 px, leaving 400 px visible.
                v_progress?.translationX = -(1.0f - progress * 0.01f) * view.width
                // Hidden at 100 and shown for any lower value, so the next load makes it reappear.
                if (progress == 100) {
                    v_progress?.visibility = View.GONE
                } else {
                    v_progress?.visibility = View.VISIBLE
                }
                webChromeClient?.onProgressChanged(view, progress)
            }
        }

        webView?.apply {
            settings?.apply{
                // Scripts in pages loaded from file URLs cannot reach other files or origins,
                // while the view itself may still open file URLs.
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                allowFileAccess = true
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true

                databaseEnabled = true
                val appCachePath = getAppCacheDirectory(this@WebView.context) + "/webCache"
                setAppCachePath(appCachePath)
                setAppCacheEnabled(true)
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        }

        // addView gives the child its layout params, which is why the size is set only after this
        // call.
        addView(webView!!)
        webView?.apply {
            layoutParams?.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
            }
            requestLayout()
        }

        v_progress= View(context)
        v_progress?.apply{
            alpha = 0.7f
            visibility = View.GONE
            setBackgroundColor(0xff4f9eff.toInt())
        }

        // Added after the WebView so the FrameLayout draws it on top, at the top-left with full
        // width and a height of getDp(3).
        addView(v_progress!!)
        v_progress?.apply{
            layoutParams?.apply {
                width = LayoutParams.MATCH_PARENT
                height = getDp(3)
            }
            requestLayout()
        }
    }

    fun loadUrl(url: String) {
        init()
        webView?.loadUrl(url)
    }

    fun loadData(data:String){
        init()
        webView?.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
    }

    fun destroy(){
        webView?.destroy()
        // Clearing the reference and isInit together makes init build a new inner view and bar on
        // the next load; removeAllViews also detaches the old bar.
        webView = null
        isInit = false
        removeAllViews()
    }
}
