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
}
