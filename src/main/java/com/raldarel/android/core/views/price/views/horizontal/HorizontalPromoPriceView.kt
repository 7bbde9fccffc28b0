/*
 * Shows the promo price in horizontal form. It inflates its layout into itself and returns five
 * text views from it through overrides of BasePromoPriceView's properties, with no normal-price or
 * saving fields.
 */
package com.raldarel.android.core.views.price.views.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textview.MaterialTextView
import databinding.HorizontalPromoPriceViewBinding
import priceviews.BasePromoPriceView

class HorizontalPromoPriceView constructor(
	context: Context, attrs: AttributeSet?
) :
	BasePromoPriceView(context, attrs) {

	/**
	 * Attaches the layout to this view during construction, using the same two-argument inflate as
	 * the sibling views.
	 */
	private val binding =
		HorizontalPromoPriceViewBinding.inflate(LayoutInflater.from(context), this)

	override val priceTypeTextView: MaterialTextView
		get() = binding.priceType

	override val priceUnitNameTextView: MaterialTextView
		get() = binding.priceUnitName

	override val priceValuePerUnitNameTextView: MaterialTextView
		get() = binding.priceValuePerUnitName

	override val priceValuePerUnitTextView: MaterialTextView
		get() = binding.priceValuePerUnit

	override val priceValueTextView: MaterialTextView
		get() = binding.priceValue

}
