package com.raldarel.android.core.views.wishlist.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.senukai.R

internal class WishlistNameTextView(
    context: Context,
    attrs: AttributeSet?
) : MaterialTextView(context, attrs) {
    /**
     * Resolved once from the theme when the view is built; only the count suffix uses it.
     */
    private val highlightColor: Int = resources.getColor(R.color.bombay, this.context.theme)
    var count = 0
    override fun getMaxLines(): Int {
        return mMaxLines
    }

    /**
     * Kept here and never passed to the base view, so layout stays unlimited and lineCount
     * measures the full text.
     */
    override fun setMaxLines(maxLines: Int) {
        mMaxLines = maxLines
    }

    private var mMaxLines = 2

    private var appliedText: CharSequence? = null

    private fun applyCountSuffix() {
        if (text === appliedText) return
        val maxLinesBefore = maxLines

        val textWithCountNormal = "${text}${countTextNormal}"
        SpannableString(textWithCountNormal).apply {
            // Colours only the suffix. Text "Gifts" with count 3 gives "Gifts (3)", with the span
            // covering 5 to 9.
            setSpan(
                ForegroundColorSpan(highlightColor),
                textWithCountNormal.length - countTextNormal.length,
                textWithCountNormal.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.also {
            setText(it, TextView.BufferType.SPANNABLE)
        }

        // Too long: cut the text at the end of the last allowed line and append the ellipsized count
        if (lineCount > maxLinesBefore) {
            // Offset just past the last allowed line. With maxLines 2 this is line index 1.
            val lastVisibleLineEnd =
                layout.getLineEnd(maxLinesBefore - 1)

            // With count 3 the suffix "... (3)" is 7 chars, so a line end of 40 keeps 33 chars and
            // gives 40 in total.
            val textWithCountEllipsis =
                "${text.subSequence(0, lastVisibleLineEnd - countTextEllipsize.length)}${countTextEllipsize}"
            SpannableString(textWithCountEllipsis).apply {
                setSpan(
                    ForegroundColorSpan(highlightColor),
                    textWithCountEllipsis.length - countTextEllipsize.length,
                    textWithCountEllipsis.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.also {
                setText(it, TextView.BufferType.SPANNABLE)
            }
            // The base view is limited only here, after the text has been cut to fit.
            super.setMaxLines(maxLinesBefore)
        }
        appliedText = text
    }

    private val countTextNormal: String
        get() = " ($count)"
    private val countTextEllipsize: String
        get() = "...$countTextNormal"

    init {
        // Runs after every layout pass; a text that already carries the suffix is left as it is.
        viewTreeObserver.addOnGlobalLayoutListener { applyCountSuffix() }
    }
}
