/*
 * Shows the conditional discount price in horizontal form. It inflates its own layout into itself
 * and exposes eight text views from that layout through overrides of
 * BaseConditionalDiscountPriceView's properties, with normal-price fields alongside the price
 * fields and the promo value.
 */
package com.raldarel.android.core.views.price.views.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textview.MaterialTextView
import databinding.HorizontalConditionalDiscountPriceViewBinding
import priceviews.BaseConditionalDiscountPriceView

class HorizontalConditionalDiscountPriceView constructor(
	context: Context, attrs: AttributeSet?
) :
	BaseConditionalDiscountPriceView(context, attrs) {

	/**
	 * The two-argument inflate attaches this layout to the view itself during construction, so the
	 * getters below only look views up in the binding.
	 */
	private val binding =
		HorizontalConditionalDiscountPriceViewBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * The normal-price pair is held apart from the price views below, each in its own text view.
	 */
	override val normalPriceUnitNameTextView: MaterialTextView
		get() = binding.normalPriceUnitName

	override val normalPriceValueTextView: MaterialTextView
		get() = binding.normalPriceValue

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

	/**
	 * Only this variant and none of the other horizontal price views shown exposes a promo value
	 * view.
	 */
	override val promoValueTextView: MaterialTextView
		get() = binding.promoValue

}
