package utils

import android.text.Html
import android.text.Spanned

/**
 * Turns HTML text into styled text.
 */
object TextFormatter {

    fun fromHtml(flags: Int, html: String): Spanned = Html.fromHtml(html, flags)
}
