/*
 * Builds a vertically arranged conditional-discount price widget by inflating its layout into
 * itself and resolving the child views the base class works with. Construction runs in a fixed
 * order: inflate, look up every required child by ID, then pack the kept text views into binding.
 * Lookup stops at the first missing child. The overriding properties hand those views to the base
 * class by reading binding on every access, so the view hierarchy is searched only once.
 */
package com.raldarel.android.core.views.price.views.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.Barrier
import bindings.BottomContentViewBinding
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.senukai.R
import com.raldarel.android.senukai.R.id as IdResources
import priceviews.BaseConditionalDiscountPriceView
import viewutils.ViewLookup

/**
 * Only the two-argument constructor is declared, so an instance needs a Context and an attribute
 * set that may be null, as when the view is created from XML.
 */
class VerticalConditionalDiscountPriceView : BaseConditionalDiscountPriceView {
    /**
     * Holds the root and eight child text views. It is assigned only at the end of the
     * constructor, so every getter below depends on construction having finished.
     */
    val binding: BottomContentViewBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // This inflate overload attaches the layout to its non-null root, so the layout's children
        // sit directly under this view, and every lookup below searches from this.
        LayoutInflater.from(context).inflate(R.layout.vertical_conditional_discount_price_view, this)
        // Views that are only required to be present are looked up without being kept
        ViewLookup.findChildViewById(this, IdResources.normalPriceType) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.normalPriceType)))
        // The lookups fail fast: the first ID not found throws, and later ones are never checked.
        // For example, a layout without normalPriceUnitName fails with "Missing required view with
        // ID: " followed by its full name in the form package:id/normalPriceUnitName. A view of
        // the wrong type raises ClassCastException from the cast instead.
        val normalPriceUnitName = ViewLookup.findChildViewById(this, IdResources.normalPriceUnitName) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.normalPriceUnitName)))
        val normalPriceValue = ViewLookup.findChildViewById(this, IdResources.normalPriceValue) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.normalPriceValue)))
        // The barriers are checked for existence but never passed to the binding. Removing one
        // from the layout therefore breaks construction even though no getter uses it.
        ViewLookup.findChildViewById(this, IdResources.priceBarrier) as Barrier?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.priceBarrier)))
        ViewLookup.findChildViewById(this, IdResources.pricePerUnitBarrier) as Barrier?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.pricePerUnitBarrier)))
        val priceType = ViewLookup.findChildViewById(this, IdResources.priceType) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.priceType)))
        val priceUnitName = ViewLookup.findChildViewById(this, IdResources.priceUnitName) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.priceUnitName)))
        val priceValue = ViewLookup.findChildViewById(this, IdResources.priceValue) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.priceValue)))
        val priceValuePerUnit = ViewLookup.findChildViewById(this, IdResources.priceValuePerUnit) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.priceValuePerUnit)))
        val priceValuePerUnitName = ViewLookup.findChildViewById(this, IdResources.priceValuePerUnitName) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.priceValuePerUnitName)))
        ViewLookup.findChildViewById(this, IdResources.promoBarrier) as Barrier?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.promoBarrier)))
        // promoLabel is required but not kept, unlike promoValue below, so the base class has no
        // handle on it through this view.
        ViewLookup.findChildViewById(this, IdResources.promoLabel) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.promoLabel)))
        val promoValue = ViewLookup.findChildViewById(this, IdResources.promoValue) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.promoValue)))
        // The arguments are positional and must follow the binding's constructor parameter order.
        // This is the only point where the kept views become reachable from the getters.
        this.binding = BottomContentViewBinding(this, normalPriceUnitName, normalPriceValue, priceType, priceUnitName,
                priceValue, priceValuePerUnit, priceValuePerUnitName, promoValue)
    }

    /**
     * Each getter returns a view found at construction. Where a cast appears, it is checked at
     * runtime against whatever type the binding field declares.
     */
    override val priceUnitNameTextView: MaterialTextView get() = binding.priceUnitName as MaterialTextView

    override val priceTypeTextView: MaterialTextView get() = binding.priceType as MaterialTextView

    override val priceValuePerUnitTextView: MaterialTextView get() = binding.priceValuePerUnit as MaterialTextView

    override val priceValuePerUnitNameTextView: MaterialTextView get() = binding.priceValuePerUnitName as MaterialTextView

    /**
     * These two fields are returned without a cast, so the binding already exposes them as
     * MaterialTextView.
     */
    override val normalPriceUnitNameTextView: MaterialTextView get() = binding.normalPriceUnitName

    override val promoValueTextView: MaterialTextView get() = binding.promoValue as MaterialTextView

    override val normalPriceValueTextView: MaterialTextView get() = binding.normalPriceValue

    override val priceValueTextView: MaterialTextView get() = binding.priceValue as MaterialTextView
}
