package webview

import android.webkit.WebView

/**
 * Loads a page, with the Authorization header when there is one.
 */
object WebViewLoader {

    fun load(webView: WebView, url: String, authorizationHeader: String?) {
        if (authorizationHeader == null) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, mapOf("Authorization" to authorizationHeader))
        }
    }

    /** Posts [postData] to the page when there is some, else loads it. */
    fun load(webView: WebView, url: String, postData: ByteArray?) {
        if (postData == null) webView.loadUrl(url) else webView.postUrl(url, postData)
    }

    /** Loads the page with the one extra header [header], when there is one. */
    fun loadUrl(webView: WebView, url: String, header: Pair<String, String>?) {
        if (header == null) webView.loadUrl(url) else webView.loadUrl(url, mapOf(header))
    }
}
