package bottomsheets

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Lets a list inside a bottom sheet scroll: while it is touched, the sheet does not take the drag. */
class SheetTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        return false
    }
}
