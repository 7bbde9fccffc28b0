package utils

import android.graphics.Typeface
import android.widget.TextView

/** The consent screens' text looks: level 1 the screen's title, 2 a section's heading (bold). */
object ConsentViewStyles {

    fun style(level: Int, view: TextView) {
        view.setTypeface(view.typeface, if (level <= 2) Typeface.BOLD else Typeface.NORMAL)
    }
}
