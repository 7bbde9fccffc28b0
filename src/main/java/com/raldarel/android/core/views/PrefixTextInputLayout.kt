/*
 * A numeric input built from an inflated layout: a TextInputLayout with its own prefix, plus a
 * separate prefix TextView placed over the edit text. While the field is empty and unfocused, the
 * separate view shows the prefix and the box's start corners have radius 0. Once the field gains
 * focus or text, that view is hidden and the start corners take the dp_8 dimension. Focus and text
 * listeners keep this state current. The separate view is resized and moved to match the edit text
 * on pre-draw and after every layout change.
 */
package com.raldarel.android.core.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputLayout
import com.raldarel.android.senukai.R
import databinding.PrefixTextInputLayoutBinding

class PrefixTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: PrefixTextInputLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_prefix_text_input_layout, this)

        // Binding must follow inflation because it looks up the children that were just added to
        // this view.
        binding = PrefixTextInputLayoutBinding.bind(this)
        binding.apply {
            inputLayout.prefixTextView.setBackgroundResource(R.drawable.outlined_input_prefix_bg_inner)

            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.onFocusChangeListener =
                View.OnFocusChangeListener { _, _ ->
                    updatePrefixAppearance()
                }

            editText.addTextChangedListener {
                updatePrefixAppearance()
            }

            // Sets the initial state before any focus or text event has fired.
            updatePrefixAppearance()
            // Heights and window positions are only valid after layout, so alignment waits for the
            // first pre-draw and then repeats on each layout change.
            editText.doOnPreDraw { alignPrefixToEditText() }
            editText.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> alignPrefixToEditText() }
        }
    }

    fun setPrefixText(resId: Int) {
        val text = context.getString(resId)
        setPrefixText(text)
    }

    /**
     * Both prefix views get the same text, so the prefix looks the same whichever one is visible.
     */
    fun setPrefixText(text: String) {
        binding.prefixTextView.text = text
        binding.inputLayout.setPrefixText(text)
    }

    private fun alignPrefixToEditText() {
        with(binding) {
            val prefixTextLayoutParams = prefixTextView.layoutParams as MarginLayoutParams
            prefixTextLayoutParams.height = editText.height

            val inputLayoutRect = IntArray(2)
            inputLayout.getLocationInWindow(inputLayoutRect)
            val inputLayoutOffsetTop = inputLayoutRect[1]

            val editTextRect = IntArray(2)
            editText.getLocationInWindow(editTextRect)
            val editTextOffsetTop = editTextRect[1]

            // Offsets the separate view by the edit text's vertical distance from the input
            // layout. For example, with the input layout at window y = 100 and the edit text at y
            // = 124, the top margin becomes 24.
            prefixTextLayoutParams.topMargin = editTextOffsetTop - inputLayoutOffsetTop
            prefixTextView.layoutParams = prefixTextLayoutParams
        }
    }

    private fun updatePrefixAppearance() {
        with(binding) {
            // The separate prefix view is shown only while the field is empty and unfocused;
            // otherwise the input layout shows its own prefix.
            val shouldShowPrefix = editText.hasFocus() || !editText.text.isNullOrEmpty()
            val prefixVisibility = if (shouldShowPrefix) GONE else VISIBLE
            prefixTextView.visibility = prefixVisibility

            // Radius 0 is used while the separate prefix view is showing.
            inputLayout.setupRadius(
                if (shouldShowPrefix) resources.getDimension(R.dimen.dp_8) else DEFAULT_FLAG.toFloat()
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are updated. Deeper descendants keep their own enabled state.
        children.forEach {
            it.isEnabled = enabled
        }
    }

    val editText get() = binding.editText

    val inputLayout get() = binding.inputLayout

    /**
     * Uses the separate view's text even while that view is hidden. For example, prefix "+1" and
     * input "555" give "+1555".
     */
    fun getTextWithPrefix() = binding.prefixTextView.text.toString() + binding.editText.text.toString()

    // Sets the start corners to the given radius and keeps the current end corners.
    private fun TextInputLayout.setupRadius(radius: Float) {
        setBoxCornerRadii(radius, boxCornerRadiusTopEnd, boxCornerRadiusBottomEnd, radius)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
