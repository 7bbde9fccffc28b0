package singleclick

import android.os.SystemClock
import android.view.View

/** Hands a tap to [action], once for taps that come quicker than half a second after the last. */
class SingleClickListener(private val action: () -> Unit, private val case: Int) : View.OnClickListener {
    private var last = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - last < 500) return
        last = now
        action()
    }
}
