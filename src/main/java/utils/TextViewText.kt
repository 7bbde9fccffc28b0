package utils

import android.widget.TextView

/** Sets the text only when it differs, so an unchanged value sends no new text change. */
fun TextView.updateText(text: String) {
    if (this.text.toString() != text) this.text = text
}
