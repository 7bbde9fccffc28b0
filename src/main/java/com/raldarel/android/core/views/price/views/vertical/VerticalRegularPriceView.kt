/*
 * Builds the vertical regular price widget in three steps. It inflates its layout into this view,
 * requires priceBarrier to exist, and collects five text views into binding. The overriding
 * properties serve those views to the base class straight from binding, without searching the
 * hierarchy again.
 */
package com.raldarel.android.core.views.price.views.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.Barrier
import bindings.RegularPriceBinding
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.senukai.R
import com.raldarel.android.senukai.R.id as IdResources
import priceviews.BaseRegularPriceView
import viewutils.ViewLookup

class VerticalRegularPriceView : BaseRegularPriceView {
    /**
     * Holds the root and the five text views found once during construction. Nothing reassigns it
     * afterwards.
     */
    val binding: RegularPriceBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The layout is attached to this view, which is why each lookup below passes this as the
        // parent to search.
        LayoutInflater.from(context).inflate(R.layout.vertical_regular_price_view, this)
        // The barrier is only required to be present
        ViewLookup.findChildViewById(this, IdResources.priceBarrier) as Barrier?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(this.resources.getResourceName(IdResources.priceBarrier)))
        // The five lookups run left to right inside the constructor call. If priceUnitName is
        // missing, priceType has already been found, but the exception from priceUnitName aborts
        // construction before the binding exists.
        binding = RegularPriceBinding(this, ViewLookup.findChildViewById(this, IdResources.priceType) as MaterialTextView?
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
     * priceUnitName and priceType compile without a cast, so the binding types them as
     * MaterialTextView.
     */
    override val priceUnitNameTextView: MaterialTextView get() = binding.priceUnitName

    override val priceTypeTextView: MaterialTextView get() = binding.priceType

    /**
     * The remaining getters cast at runtime and throw ClassCastException if the binding field
     * holds another view type.
     */
    override val priceValuePerUnitTextView: MaterialTextView get() = binding.priceValuePerUnit as MaterialTextView

    override val priceValuePerUnitNameTextView: MaterialTextView get() = binding.priceValuePerUnitName as MaterialTextView

    override val priceValueTextView: MaterialTextView get() = binding.priceValue as MaterialTextView
}
