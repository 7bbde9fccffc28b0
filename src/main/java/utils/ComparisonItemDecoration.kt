package utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The comparison table's touch and scroll listener: a touch while the table still flings stops it,
 * so that the touched row takes the gesture.
 */
class ComparisonItemDecoration : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var flinging = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        flinging = newState == RecyclerView.SCROLL_STATE_SETTLING
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (flinging && e.actionMasked == MotionEvent.ACTION_DOWN) rv.stopScroll()
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
