/*
 * Custom ConstraintLayout that draws a three-step checkout progress bar and reports taps on each
 * step. The constructor inflates the layout into this view and binds it. Callers then attach a
 * click listener and call setProgressState. That call recolours the two connector bars, swaps each
 * step icon, changes the review icon's right margin and restyles the three labels to match one
 * CheckoutProgressState. No state is kept apart from the views, so each call fully redraws from
 * the state it is given.
 */
package com.raldarel.android.checkout.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import databinding.ViewCheckoutProgressBinding

import com.raldarel.android.senukai.R

import extensions.resolveColorAttr

import dimens.ProgressMargin
import extensions.dpToPx

class CheckoutProgressView: ConstraintLayout {

    private val binding: ViewCheckoutProgressBinding

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.view_checkout_progress, this)

        // The layout was inflated with this view as root, so bind(this) finds the child views
        // directly under it.
        binding = ViewCheckoutProgressBinding.bind(this)

        // Turning off clipping lets children draw outside this layout's bounds and its padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
    }

    /**
     * Each click area reports its own step. Calling this again replaces the earlier listeners.
     */
    fun setOnProgressStepClickListener(listener: (CheckoutProgressState) -> Unit) {
        binding.deliveryClickArea.setOnClickListener { listener(CheckoutProgressState.DELIVERY) }
        binding.paymentClickArea.setOnClickListener { listener(CheckoutProgressState.PAYMENT) }
        binding.reviewClickArea.setOnClickListener { listener(CheckoutProgressState.REVIEW) }
    }

    fun setProgressState(state: CheckoutProgressState) {
        with(binding) {
            // The first connector takes the activated colour once delivery is passed, that is on
            // PAYMENT and REVIEW, and stays bombay on DELIVERY.
            firstProgressStageView.setBackgroundColor(
                when (state) {
                    CheckoutProgressState.DELIVERY -> context.getColor(R.color.bombay)
                    CheckoutProgressState.PAYMENT -> context.resolveColorAttr(
                        android.R.attr.colorControlActivated,
                        0
                    )
                    CheckoutProgressState.REVIEW -> context.resolveColorAttr(
                        android.R.attr.colorControlActivated,
                        0
                    )
                }
            )

            // The second connector is active only on REVIEW.
            secondProgressStageView.setBackgroundColor(
                when (state) {
                    CheckoutProgressState.DELIVERY -> context.getColor(R.color.bombay)
                    CheckoutProgressState.PAYMENT -> context.getColor(R.color.bombay)
                    CheckoutProgressState.REVIEW -> context.resolveColorAttr(
                        android.R.attr.colorControlActivated,
                        0
                    )
                }
            )

            // Finished steps get a green check, the current step a black dot and later steps a
            // grey dot. For PAYMENT this gives check, black, grey across the three icons.
            deliveryIv.setImageResource(
                when (state) {
                    CheckoutProgressState.DELIVERY -> R.drawable.ic_black_round
                    CheckoutProgressState.PAYMENT -> R.drawable.ic_green_check_mark
                    CheckoutProgressState.REVIEW -> R.drawable.ic_green_check_mark
                }
            )

            paymentIv.setImageResource(
                when (state) {
                    CheckoutProgressState.DELIVERY -> R.drawable.ic_grey_round
                    CheckoutProgressState.PAYMENT -> R.drawable.ic_black_round
                    CheckoutProgressState.REVIEW -> R.drawable.ic_green_check_mark
                }
            )

            reviewIv.setImageResource(
                when (state) {
                    CheckoutProgressState.DELIVERY -> R.drawable.ic_grey_round
                    CheckoutProgressState.PAYMENT -> R.drawable.ic_grey_round
                    CheckoutProgressState.REVIEW -> R.drawable.ic_black_round
                }
            )

            // The review icon keeps an 8dp right margin on DELIVERY and PAYMENT and drops to 0 on
            // REVIEW.
            val newMargin = when(state) {
                CheckoutProgressState.DELIVERY -> ProgressMargin(8.dpToPx())
                CheckoutProgressState.PAYMENT -> ProgressMargin(8.dpToPx())
                CheckoutProgressState.REVIEW -> ProgressMargin(DEFAULT_VALUE)
            }

            (reviewIv.layoutParams as ConstraintLayout.LayoutParams).let { marginParams ->
                marginParams.setMargins(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */ newMargin.margin,
                    /* bottom = */ 0
                )
                // Reassigning layoutParams makes the view lay out again, so the new margin takes
                // effect.
                reviewIv.layoutParams = marginParams
            }

            // Exactly one of the three labels is styled as active.
            styleStepLabel(deliveryLabelTv, state == CheckoutProgressState.DELIVERY)
            styleStepLabel(paymentLabelTv, state == CheckoutProgressState.PAYMENT)
            styleStepLabel(reviewLabelTv, state == CheckoutProgressState.REVIEW)
        }
    }

    companion object {

        private const val DEFAULT_VALUE = 0

        /**
         * Colour and size are set after setTextAppearance because the appearance style can
         * override them. Setting them last keeps them fixed at bunker and 12sp for every label.
         */
        private fun styleStepLabel(
            view: TextView,
            isActiveStep: Boolean
        ) {
            // The active label uses the medium style with 0.05 letter spacing; the others use the
            // regular style with 0.04.
            val (style, letterSpacing) = if(isActiveStep) {
                R.style.SenukaiMediumTextAppearance to 0.05F
            } else {
                R.style.SenukaiRegularTextAppearance to 0.04F
            }
            view.run {
                setTextAppearance(style)
                setLetterSpacing(letterSpacing)
                setTextColor(context.getColor(R.color.bunker))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            }
        }
    }
}
