package utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

/**
 * Lets a web view inside a bottom sheet scroll its page instead of dragging the sheet.
 */
class WebViewTouchListener(private val webView: WebView) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> webView.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> webView.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
