package com.raldarel.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton

/**
 * A button that shows a progress indicator in place of its text while [isLoading]; the subclasses
 * inflate the button's look and hand over its views through [getBinding].
 */
abstract class ProgressButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The views a progress button is made of. */
    interface Binding {
        val button: MaterialButton
        val progress: ProgressBar
    }

    abstract fun getBinding(): Binding

    private var text: CharSequence? = null

    var isLoading: Boolean = false
        set(value) {
            field = value
            getBinding().button.text = if (value) null else text
            getBinding().button.isClickable = !value
            getBinding().progress.isVisible = value
        }

    /** Takes the text and enabled state given in the layout. */
    protected fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val values = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.text, android.R.attr.enabled), defStyleAttr, defStyleRes
        )
        setText(values.getText(0))
        isEnabled = values.getBoolean(1, true)
        values.recycle()
        getBinding().progress.isInvisible = true
    }

    fun setProgressBarVisibility(visible: Boolean) {
        isLoading = visible
    }

    fun setText(value: CharSequence?) {
        text = value
        if (!isLoading) getBinding().button.text = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getBinding().button.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        getBinding().button.setOnClickListener(listener)
    }

    /** A click on the whole view (a keyboard's done key) is the button's click. */
    override fun performClick(): Boolean = getBinding().button.performClick()
}
