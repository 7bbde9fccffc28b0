package com.raldarel.android.core.ui.webview

/** What the simple web view acts on once: load the page, or offer a retry with the message. */
sealed class SimpleWebViewUIEvent {
    class OnLoadWebView(val url: String, val postDataByteArray: ByteArray?) : SimpleWebViewUIEvent()
    data class ShowErrorMessage(val message: String?) : SimpleWebViewUIEvent()
}
