/*
 * Shows a cart product's conditional discount as a title, a progress bar and a description that
 * ends in a highlighted euro amount. The init block inflates the layout into this view and sets
 * fixed padding and background. After that, callers push data through setState and register the
 * promo button handler with setOnConditionalDiscountPromoClick.
 */
package com.raldarel.android.checkout.cart.ui.views

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import databinding.CartProductConditionalDiscountViewBinding
import cl.ConditionalDiscountState
import com.raldarel.android.senukai.R
import java.math.BigDecimal
import ug.getAttributeColor
import z1.formatToEuroText
import extensions.dpToPx

class CartProductConditionalDiscountView
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: CartProductConditionalDiscountViewBinding

    init {
        // Passing this as the parent adds the inflated children straight into this
        // ConstraintLayout.
        binding = CartProductConditionalDiscountViewBinding.inflate(LayoutInflater.from(context), this)
        val space = 12.dpToPx()
        updatePadding(
            left = 16.dpToPx(),
            top = space,
            right = 16.dpToPx(),
            bottom = space,
        )
        setBackgroundColor(context.getColor(R.color.alabaster))
    }

    fun setOnConditionalDiscountPromoClick(listener: () -> Unit) {
        // Each call replaces the previous listener, and the clicked view is not passed on.
        binding.button.setOnClickListener { listener() }
    }

    fun setState(state: ConditionalDiscountState) {
        binding.apply {
            // The two visibility checks are complements, so exactly one of group and applied
            // shows. An amount of 5.00 shows group, while 0, 0.00 or a negative amount shows
            // applied, because BigDecimal comparison ignores scale.
            group.isVisible = state.amount > BigDecimal.ZERO
            applied.isVisible = state.amount <= BigDecimal.ZERO
            title.text = state.title
            progressBar.progress = state.progress
            description.text = buildSpannedString {
                append(context.getString(R.string.cart_conditional_discount_description))
                append(" ")
                // Only the formatted amount gets the discountPriceColor span; the description text
                // before it keeps its normal color.
                inSpans(
                    ForegroundColorSpan(context.getAttributeColor(R.attr.discountPriceColor, 0))
                ) {
                    append(context.getString(R.string.price_euro_text_from_text, state.amount.formatToEuroText()))
                }
            }
        }
    }
}
