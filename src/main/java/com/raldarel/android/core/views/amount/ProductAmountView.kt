/*
 * Shows an editable amount between decrement and increment buttons and reports chosen amounts to
 * up to three optional listeners. configure must run first to store the bounds, step and ids.
 * Typed text goes through the watcher, which rounds up to the step and dispatches while the field
 * has focus; losing focus runs onTextEdited to clamp to the bounds. The buttons dispatch the
 * stepped value without changing the text, and every text change made from code detaches the
 * watcher so it is not handled as typing.
 */
package com.raldarel.android.core.views.amount

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.raldarel.android.senukai.R
import databinding.ProductAmountBinding
import timber.log.Timber as AppLog

class ProductAmountView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Zero is the value a typed amount must exceed, and the fallback for dimension attributes.
         */
        private const val NO_VALUE = 0
    }

    /**
     * When set, defaultVariantId must have been given through configure, or dispatchValue throws.
     */
    var quantityChangeListener:
        ((
            addingAmount: Long,
            defaultVariantId: Long,
            cartItemId: Long?,
        ) -> Unit)? = null
    var valueChangeListener: ((value: Long) -> Unit)? = null
    /**
     * When set, cartItemId must be present, or dispatchValue throws.
     */
    var cartUpdateListener: ((amount: Long, cartItemId: Long) -> Unit)? = null
    var availabilityListener: ((Boolean) -> Unit)? = null
    var cartItemId: Long? = null
    private var minAmount: Long? = null
    private var maxAmount: Long? = null
    private var defaultVariantId: Long? = null
    /**
     * Typed amounts are rounded up to a multiple of this; configure replaces the default of 1.
     */
    private var amountStep = 1L

    private val binding by lazy {
        ProductAmountBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        // Acts only while the field has focus, so text set from code while unfocused never
        // dispatches.
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            with(binding.amountInput) {
                val text = sequence?.toString().orEmpty()
                if (hasFocus()) {
                    when {
                        // An empty field or a lone minus sign is left alone so the user can keep
                        // typing.
                        text.isEmpty() || text == "-" -> Unit
                        else -> {
                            try {
                                val valueInt = text.toLong()

                                if (valueInt > NO_VALUE) {
                                    if ((valueInt % amountStep).toInt() == 0) {
                                        dispatchValue(valueInt)
                                    } else {
                                        // Rounds the typed amount up to the next multiple of the step
                                        val result = valueInt + amountStep - valueInt % amountStep

                                        // For example, step 5 and a typed 7 gives 7 + 5 - 2 = 10,
                                        // written back without re-entering the watcher and then
                                        // dispatched.
                                        setAmountText(result)
                                        dispatchValue(result)
                                    }
                                } else {
                                    // Zero or negative input is cleared, with the watcher detached
                                    // so the empty text does not come back through here.
                                    removeTextChangedListener(this@ProductAmountView.textWatcher)
                                    setText("")
                                    addTextChangedListener(this@ProductAmountView.textWatcher)
                                    setSelection(this.text.length)
                                }
                            } catch (e: NumberFormatException) {
                                // Raised for text that toLong rejects, such as digits beyond the
                                // Long range; the change is only logged.
                                AppLog.d(e, e.message)
                            }
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) = Unit
    }

    private var ignoreZero = false

    /**
     * Attributes apply only when attrs is given and the value is present; the typed array is
     * recycled even if reading throws.
     */
    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.ProductAmountView, 0, 0)) {
                try {
                    if (hasValue(R.styleable.ProductAmountView_productAmountButtonSize)) {
                        // One size sets both width and height of both buttons.
                        val size = getDimension(R.styleable.ProductAmountView_productAmountButtonSize, NO_VALUE.toFloat()).toInt()
                        binding.incrementButton.updateLayoutParams {
                            width = size
                            height = size
                        }
                        binding.decrementButton.updateLayoutParams {
                            width = size
                            height = size
                        }
                    }

                    if (hasValue(R.styleable.ProductAmountView_productAmountInputWidth)) {
                        binding.amountInput.updateLayoutParams {
                            width = getDimension(R.styleable.ProductAmountView_productAmountInputWidth, NO_VALUE.toFloat()).toInt()
                        }
                    }

                    if (hasValue(R.styleable.ProductAmountView_productAmountReadOnly)) {
                        val isReadOnly = getBoolean(R.styleable.ProductAmountView_productAmountReadOnly, false)

                        if (isReadOnly) {
                            binding.amountInput.setTextColor(context.getColor(R.color.bombay))
                            binding.amountInput.isEnabled = false
                            binding.decrementButton.isEnabled = false
                            binding.incrementButton.isEnabled = false
                        }
                    }

                    if (hasValue(R.styleable.ProductAmountView_productAmountIgnoreZero)) {
                        ignoreZero = getBoolean(R.styleable.ProductAmountView_productAmountIgnoreZero, false)
                    }
                } finally {
                    recycle()
                }
            }
        }

        with(binding.amountInput) {
            addTextChangedListener(textWatcher)
            // Leaving the field runs onTextEdited, which fills an empty field and clamps to the
            // bounds.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) onTextEdited(text)
            }
            // Done clears focus, which fires the focus listener above; returning true consumes
            // only that action.
            setOnEditorActionListener { _, actionId, _ ->
                val isDone = actionId == EditorInfo.IME_ACTION_DONE
                if (isDone) binding.amountInput.clearFocus()
                isDone
            }
        }
        // Bounds are not checked here; configure disables each button when the value sits at that
        // bound.
        binding.decrementButton.setOnClickListener {
            applyChange(binding.amountInput) { amount -> amount - amountStep }
        }
        binding.incrementButton.setOnClickListener {
            applyChange(binding.amountInput) { amount -> amount + amountStep }
        }
    }

    /**
     * Empty text falls back to minAmount, or 1 before configure. Non-numeric text or unset bounds
     * change nothing. Otherwise the value is clamped and written back, which also rewrites text
     * such as 007 as 7; for min 1 and max 10, typing 15 yields 10.
     */
    fun onTextEdited(editable: Editable?) {
        val text = editable?.toString().orEmpty()

        if (text.isEmpty()) {
            setAmountText(minAmount ?: 1)
            dispatchValue(minAmount ?: 1)

            return
        }

        val valueLong = text.toLongOrNull()
        val min = minAmount
        val max = maxAmount

        if (valueLong != null && min != null && max != null) {
            val result = when {
                valueLong > max -> max
                valueLong < min -> min
                else -> valueLong
            }

            setAmountText(result)
            // A typed amount within the bounds went out while it was typed.
            if (result != valueLong) dispatchValue(result)
        }
    }

    /**
     * Calls the value listener first, then the quantity and cart listeners, each only if set; a
     * missing id throws after the earlier listeners have already run.
     */
    private fun dispatchValue(valueInt: Long) {
        valueChangeListener?.invoke(valueInt)
        quantityChangeListener?.let {
            val variantId = defaultVariantId ?: throw IllegalArgumentException("Not provided defaultVariantId")
            it.invoke(valueInt, variantId, cartItemId)
        }
        cartUpdateListener?.let {
            val cartId = cartItemId ?: throw IllegalArgumentException("Not provided cartItemId")
            it.invoke(valueInt, cartId)
        }
    }

    /**
     * Stores ids, bounds and step, then writes the value without dispatching it.
     */
    fun configure(
        value: Long,
        min: Long,
        max: Long,
        step: Long,
        cartItemId: Long? = null,
        variantId: Long? = null,
    ) {
        with(binding.amountInput) {
            this@ProductAmountView.cartItemId = cartItemId
            defaultVariantId = variantId
            minAmount = min
            maxAmount = max
            amountStep = step
            setAmountText(value)

            // isEnabled is the field's own, so a read-only field keeps both buttons off; for value
            // 1, min 1 and max 5 only increment is enabled.
            binding.decrementButton.isEnabled = isEnabled && value > min
            binding.incrementButton.isEnabled = isEnabled && value < max
        }
    }

    /**
     * Detaching the watcher keeps the new text from being rounded or dispatched again; the caret
     * then moves to the end.
     */
    private fun setAmountText(value: Long) {
        with(binding.amountInput) {
            removeTextChangedListener(textWatcher)
            setText(value.toString())
            addTextChangedListener(textWatcher)
            setSelection(text.length)
        }
    }

    /**
     * Parses the current text, applies the step change and dispatches the result; with ignoreZero
     * set, a result of 0, such as decrementing 1 by step 1, is dropped.
     */
    private fun applyChange(
        input: EditText,
        change: (Long) -> Long,
    ) {
        val text = input.text?.toString().orEmpty()

        when {
            text.isEmpty() || text == "-" -> Unit
            else -> {
                try {
                    val amount = change.invoke(text.toLong())

                    if (!ignoreZero || amount != 0L) {
                        dispatchValue(amount)
                    }
                } catch (e: NumberFormatException) {
                    AppLog.d(e, e.message)
                }
            }
        }
    }
}
