/*
 * Builds a horizontal product price widget: construction inflates its layout straight into this
 * view, and the overrides below hand the four price sub-views from that layout to
 * BaseProductPriceView.
 */
package com.raldarel.android.core.views.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.ViewHorizontalProductPriceBinding
import priceviews.BaseProductPriceView
import priceviews.BaseConditionalDiscountPriceView
import priceviews.BasePromoPriceView
import priceviews.BaseRegularPriceView
import priceviews.BaseSmartNetPriceView

/**
 * The Horizontal Product Price View
 */
class HorizontalProductPriceView constructor(
	context: Context, attrs: AttributeSet?
) :
	BaseProductPriceView(context, attrs) {

	/**
	 * The two-argument inflate attaches the layout to this view as its parent. It runs in this
	 * class's initializer, after the superclass constructor has finished.
	 */
	private val binding =
		ViewHorizontalProductPriceBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Each getter reads the binding on every access, so repeated reads return the same view
	 * instance the binding holds.
	 */
	override val conditionalDiscountPriceView: BaseConditionalDiscountPriceView
		get() = binding.horizontalConditionalDiscountPriceView

	override val promoPriceView: BasePromoPriceView
		get() = binding.horizontalPromoPriceView

	override val regularPriceView: BaseRegularPriceView
		get() = binding.horizontalRegularPriceView

	override val smartNetPriceView: BaseSmartNetPriceView
		get() = binding.horizontalSmartNetPriceView

}
