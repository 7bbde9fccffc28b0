/*
 * Shows the smart-net price in horizontal form, with the most overrides of the horizontal
 * variants. It inflates its layout into itself and supplies BaseSmartNetPriceView with
 * normal-price fields, the price and per-unit fields, a saving given as both value and percentage,
 * and an icon.
 */
package com.raldarel.android.core.views.price.views.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import databinding.HorizontalSmartNetPriceViewBinding
import priceviews.BaseSmartNetPriceView

/**
 * The Horizontal Smart Net Price View
 */
class HorizontalSmartNetPriceView constructor(
	context: Context, attrs: AttributeSet?
) :
	BaseSmartNetPriceView(context, attrs) {

	/**
	 * Inflated with this view as parent, so the layout's views, the icon among them, become this
	 * view's children at construction.
	 */
	private val binding =
		HorizontalSmartNetPriceViewBinding.inflate(LayoutInflater.from(context), this)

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
	 * The saving has two text views, one for the percentage and one for the value, each overridden
	 * separately.
	 */
	override val savePercentageTextView: MaterialTextView
		get() = binding.savePercentage

	override val saveValueTextView: MaterialTextView
		get() = binding.saveValue

	/**
	 * This is the only override here typed as ImageView rather than MaterialTextView.
	 */
	override val smartNetIconImageView: ImageView
		get() = binding.smartNetIcon

}
