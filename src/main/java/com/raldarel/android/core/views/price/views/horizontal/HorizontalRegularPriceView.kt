/*
 * Shows the regular price in horizontal form. It has the same five text-view overrides as
 * HorizontalPromoPriceView, but takes them from HorizontalRegularPriceViewBinding and supplies
 * them to BaseRegularPriceView.
 */
package com.raldarel.android.core.views.price.views.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textview.MaterialTextView
import databinding.HorizontalRegularPriceViewBinding
import priceviews.BaseRegularPriceView

/**
 * The Horizontal Regular Price View
 */
class HorizontalRegularPriceView constructor(
	context: Context, attrs: AttributeSet?
) :
	BaseRegularPriceView(context, attrs) {

	/**
	 * The layout is attached to this view once, at construction. The getters below only read views
	 * from this binding and never inflate again.
	 */
	private val binding =
		HorizontalRegularPriceViewBinding.inflate(LayoutInflater.from(context), this)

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
