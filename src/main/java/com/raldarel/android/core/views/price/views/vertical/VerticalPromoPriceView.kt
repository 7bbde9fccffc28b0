/*
 * Builds the vertical promo price widget. The constructor inflates its layout into this view,
 * confirms that priceBarrier exists, then finds five text views and stores them in binding in a
 * single expression. The overriding properties give the base class those five views by reading
 * binding.
 */
package com.raldarel.android.core.views.price.views.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.Barrier
import bindings.PromoPriceBinding
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.senukai.R
import com.raldarel.android.senukai.R.id as IdResources
import priceviews.BasePromoPriceView
import viewutils.ViewLookup

class VerticalPromoPriceView : BasePromoPriceView {
    /**
     * Holds the root plus the five text views. It is set once in the constructor, so the getters
     * below are only usable after construction.
     */
    val binding: PromoPriceBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Inflating with this as root attaches the layout, which lets the lookups search from this
        // view.
        LayoutInflater.from(context).inflate(R.layout.vertical_promo_price_view, this)
        // The barrier is only required to be present
        ViewLookup.findChildViewById(this, IdResources.priceBarrier) as Barrier?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(this.resources.getResourceName(IdResources.priceBarrier)))
        // Constructor arguments are evaluated left to right. The first missing ID, in the order
        // priceType, priceUnitName, priceValue, priceValuePerUnit, priceValuePerUnitName, is the
        // one reported, and the binding is never built.
        binding = PromoPriceBinding(this, ViewLookup.findChildViewById(this, IdResources.priceType) as MaterialTextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(this.resources.getResourceName(IdResources.priceType))), ViewLookup.findChildViewById(this, IdResources.priceUnitName) as MaterialTextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(this.resources.getResourceName(IdResources.priceUnitName))), ViewLookup.findChildViewById(this, IdResources.priceValue) as MaterialTextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(this.resources.getResourceName(IdResources.priceValue))), ViewLookup.findChildViewById(this, IdResources.priceValuePerUnit) as MaterialTextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(this.resources.getResourceName(IdResources.priceValuePerUnit))), ViewLookup.findChildViewById(this, IdResources.priceValuePerUnitName) as MaterialTextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(this.resources.getResourceName(IdResources.priceValuePerUnitName))))
    }

    /**
     * Each getter reads binding on every call. Its cast throws ClassCastException if the binding
     * field holds another view type.
     */
    override val priceUnitNameTextView: MaterialTextView get() = binding.priceUnitName as MaterialTextView

    override val priceTypeTextView: MaterialTextView get() = binding.priceType as MaterialTextView

    override val priceValuePerUnitTextView: MaterialTextView get() = binding.priceValuePerUnit as MaterialTextView

    override val priceValuePerUnitNameTextView: MaterialTextView get() = binding.priceValuePerUnitName as MaterialTextView

    override val priceValueTextView: MaterialTextView get() = binding.priceValue as MaterialTextView
}
