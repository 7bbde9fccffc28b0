/*
 * Material toolbar that holds a title, a close button and the checkout progress view, all set up
 * from XML attributes at construction. The constructor inflates and binds the layout, clears
 * insets and padding, and sets an elevation. It then applies the title and the starting progress
 * state. The public methods only pass click listeners through and show or hide the progress view.
 */
package com.raldarel.android.checkout.common.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import databinding.ViewCheckoutToolbarBinding

import com.google.android.material.appbar.MaterialToolbar
import com.raldarel.android.senukai.R

class CheckoutToolbar: MaterialToolbar {

    private val binding: ViewCheckoutToolbarBinding

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.view_checkout_toolbar, this)
        binding = ViewCheckoutToolbarBinding.bind(this)

        setContentInsetsAbsolute(0, 0)
        setPadding(0, 0, 0, 0)
        // The elevation is 4dp, converted to pixels with the system display density.
        elevation = Resources.getSystem().displayMetrics.density * 4F

        if (attrs != null) {
            val styledAttr = this.context.obtainStyledAttributes(attrs, R.styleable.CheckoutToolbar, 0, 0)
            try {
                val title = styledAttr.getString(R.styleable.CheckoutToolbar_title)
                binding.toolbarTitleTv.text = title
                // progressState is read as an ordinal into CheckoutProgressState and defaults to
                // 0, which is DELIVERY.
                binding.checkoutProgressView.setProgressState(
                    CheckoutProgressState.values()[styledAttr.getInt(
                        R.styleable.CheckoutToolbar_progressState,
                        DEFAULT_VALUE
                    )]
                )
            } finally {
                // Recycling in finally releases the TypedArray even when reading an attribute
                // throws.
                styledAttr.recycle()
            }
        }
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        binding.closeBtn.setOnClickListener { listener() }
    }

    fun setOnProgressStepClickListener(listener: (CheckoutProgressState) -> Unit) {
        binding.checkoutProgressView.setOnProgressStepClickListener(listener)
    }

    fun setProgressVisible(isVisible: Boolean) {
        // GONE removes the progress view from layout entirely instead of leaving empty space.
        binding.checkoutProgressView.visibility = if(isVisible)
            View.VISIBLE
        else
            View.GONE
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
