package com.raldarel.android.core.ui.webview

import android.net.Uri
import javax.inject.Inject

/**
 * Checks a page's address before the web view loads it: only http and https pages with a host
 * load. Returns the data to post to the page; these pages are fetched, so there is none.
 */
class UrlParser @Inject constructor() {

    fun parse(url: String): ByteArray? {
        val uri = Uri.parse(url)
        require(uri.scheme == "http" || uri.scheme == "https") { "not a web page: $url" }
        require(!uri.host.isNullOrEmpty()) { "no host: $url" }
        return null
    }
}
