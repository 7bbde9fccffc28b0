package utils

import android.webkit.WebView

/**
 * Stops a web view and frees what it holds when its screen goes away.
 */
object WebViewCleaner {

    fun clean(webView: WebView) {
        webView.stopLoading()
        webView.webChromeClient = null
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }
}
