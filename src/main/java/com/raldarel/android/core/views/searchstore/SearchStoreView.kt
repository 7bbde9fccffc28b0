/*
 * Search field with a reset button and a location button. The reset button appears only while the
 * field has text and clears it on click. Callers set hints and listeners. Only one text-change
 * callback is installed at a time, each replacing the previous one.
 */
package com.raldarel.android.core.views.searchstore

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

import databinding.SearchStoreViewBinding

import widgets.SimpleTextWatcher

class SearchStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private val binding: SearchStoreViewBinding = SearchStoreViewBinding
        .inflate(LayoutInflater.from(context), this)

    private var textWatcher: TextChangeWatcher? = null

    init {
        // Clearing through the reset button also fires this callback, so the button hides itself
        // once the text is empty.
        binding.text.doAfterTextChanged { binding.reset.isVisible = !it.isNullOrEmpty() }
        binding.reset.setOnClickListener { binding.text.text.clear() }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children are updated, so views nested deeper keep their own enabled state.
        for (child in children) {
            child.isEnabled = enabled
        }
    }

    fun setHint(hint: CharSequence) {
        binding.text.hint = hint
    }

    fun setHint(@StringRes hint: Int) {
        binding.text.setHint(hint)
    }

    fun setOnLocationClickListener(listener: (() -> Unit)?) {
        // A null listener passes null, which clears any earlier click handler.
        binding.location.setOnClickListener(
            listener?.let { onClick -> View.OnClickListener { onClick() } }
        )
    }

    fun setOnTextChangeListener(listener: ((String) -> Unit)?) {
        // Removes the earlier watcher before adding a new one so text changes never reach two
        // callbacks; a null listener just removes it.
        textWatcher?.let { binding.text.removeTextChangedListener(it) }
        if (listener == null) return
        textWatcher = TextChangeWatcher(listener).also {
            binding.text.addTextChangedListener(it)
        }
    }

    private companion object {

        const val ZERO: Int = 0
    }

    private class TextChangeWatcher(
        private val listener: (String) -> Unit,
    ) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string.
            listener.invoke(s?.toString().orEmpty())
        }
    }
}
