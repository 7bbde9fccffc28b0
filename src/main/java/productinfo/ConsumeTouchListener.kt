package productinfo

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Keeps a list's drags to the list: the sheet around it does not take them to move itself. */
class ConsumeTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
        return false
    }
}
