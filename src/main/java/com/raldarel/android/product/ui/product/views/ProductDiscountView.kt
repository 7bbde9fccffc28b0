/*
 * A ConstraintLayout that shows a discount code, its value and an info label, with tap-to-copy and
 * tooltip balloons. The init block inflates the layout into this view and builds the binding by
 * hand from the child views it finds. setState fills the background, texts, colors and icon from a
 * DiscountState. All three labels pass the state's code text to the listener set by
 * setOnCopyToClipboardClick. showBalloon is called on its own to show a short, self-dismissing
 * message above one of the labels.
 */
package com.raldarel.android.product.ui.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import bindings.ViewProductDiscountBinding

import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.senukai.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import discount.DiscountState

import extensions.dpToPx


class ProductDiscountView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned once in init from the looked-up child views, so it is set before any public method
     * can run.
     */
    private val binding: ViewProductDiscountBinding
    /**
     * Null until setOnCopyToClipboardClick is called. The click handlers read it at click time, so
     * setState and the listener setter can be called in either order.
     */
    private var onCopyToClipboardListener: ((String) -> Unit)? = null

    enum class DiscountType { DISCOUNT_VALUE, DISCOUNT_CODE }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_product_discount,
            this
        )

        // Each lookup throws a NullPointerException naming the missing id, so a layout that lacks
        // a required view fails at construction instead of later.
        val codeLabel = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.codeLabel)
            ?: throw missingView(R.id.codeLabel)
        val discountValue = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.discountValue)
            ?: throw missingView(R.id.discountValue)
        val infoLabel = ViewBindings.findChildViewById<MaterialTextView>(this, R.id.infoLabel)
            ?: throw missingView(R.id.infoLabel)
        // The guidelines are not stored; they are looked up only so that their absence fails the
        // same way.
        ViewBindings.findChildViewById<Guideline>(this, R.id.verticalGuidePercent20)
            ?: throw missingView(R.id.verticalGuidePercent20)
        ViewBindings.findChildViewById<Guideline>(this, R.id.verticalGuidePercent50)
            ?: throw missingView(R.id.verticalGuidePercent50)

        binding = ViewProductDiscountBinding(
            this,
            codeLabel,
            discountValue,
            infoLabel
        )

        // 40dp minimum height and 8dp padding on every side, converted to pixels by dpToPx.
        minHeight = 40.dpToPx()
        setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
    }

    // Same failure a generated view binding reports when a required child view is absent.
    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun setState(state: DiscountState) {
        setBackgroundResource(state.backgroundRes)

        with(binding.codeLabel as MaterialTextView) {
            text = state.codeText
            setTextColor(context.getColor(state.textColorRes))
            // Each click copies the code text of the state passed to this call, not the text of a
            // later one, until setState is called again.
            setOnClickListener { onCopyToClipboardListener?.invoke(state.codeText) }
        }

        with(binding.infoLabel as MaterialTextView) {
            setTextColor(context.getColor(state.textColorRes))
            // Places the state's icon at the end (right) of the info label; the other three sides
            // are set to 0, meaning no drawable.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, state.iconRes, 0)
            setOnClickListener { onCopyToClipboardListener?.invoke(state.codeText) }
        }

        with(binding.discountValue as MaterialTextView) {
            text = state.valueText
            setOnClickListener { onCopyToClipboardListener?.invoke(state.codeText) }
        }
    }

    fun setOnCopyToClipboardClick(listener: ((String) -> Unit)) {
        onCopyToClipboardListener = listener
    }

    fun showBalloon(type: DiscountType, text: String) {
        // For DISCOUNT_VALUE the caller's text is shown as given. For DISCOUNT_CODE the text
        // argument is ignored and the code-copied string is shown instead.
        val message = when (type) {
            DiscountType.DISCOUNT_VALUE -> text
            DiscountType.DISCOUNT_CODE -> context.getString(R.string.code_copied_label)
        }

        val showAnchor = when (type) {
            DiscountType.DISCOUNT_VALUE -> binding.codeLabel as MaterialTextView
            DiscountType.DISCOUNT_CODE -> binding.discountValue as MaterialTextView
        }

        // White 14sp text on a rounded background. The balloon fades in and dismisses itself after
        // 2000 ms.
        val balloon = Balloon.Builder(context)
            .setText(message)
            .setTextColorResource(R.color.white)
            .setTextSize(14f)
            .setArrowSize(16)
            .setCornerRadius(8f)
            .setBackgroundColorResource(R.color.emperor)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setPadding(16)
            .setAutoDismissDuration(2000L)
            .build()
        // Shows the balloon above the chosen anchor label.
        balloon.showAlignTop(showAnchor)
    }

}
