/*
 * Builds the vertical variant of the product price widget. It inflates the vertical layout into
 * this view and exposes its four price sub-views to BaseProductPriceView, matching
 * HorizontalProductPriceView apart from the layout and its view ids.
 */
package com.raldarel.android.core.views.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.ViewVerticalProductPriceBinding
import priceviews.BaseProductPriceView
import priceviews.BaseConditionalDiscountPriceView
import priceviews.BasePromoPriceView
import priceviews.BaseRegularPriceView
import priceviews.BaseSmartNetPriceView

/**
 * The Vertical Product Price View
 */
class VerticalProductPriceView constructor(
	context: Context, attrs: AttributeSet?
) :
	BaseProductPriceView(context, attrs) {

	/**
	 * Inflated with this view as parent, so the layout's views join this view's hierarchy once the
	 * initializer runs, after BaseProductPriceView's constructor.
	 */
	private val binding =
		ViewVerticalProductPriceBinding.inflate(LayoutInflater.from(context), this)

	override val conditionalDiscountPriceView: BaseConditionalDiscountPriceView
		get() = binding.verticalConditionalDiscountPriceView

	override val promoPriceView: BasePromoPriceView
		get() = binding.verticalPromoPriceView

	override val regularPriceView: BaseRegularPriceView
		get() = binding.verticalRegularPriceView

	override val smartNetPriceView: BaseSmartNetPriceView
		get() = binding.verticalSmartNetPriceView

}
