/*
 * Builds the vertical smart-net price widget, which shows text prices and savings alongside an
 * icon. The constructor inflates the layout into this view and then checks every required child by
 * ID, throwing on the first one missing. Nine text views and the icon are stored in binding; the
 * barriers and saveLabel are only verified. The overriding properties expose the stored views to
 * the base class, reading binding on each access.
 */
package com.raldarel.android.core.views.price.views.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import bindings.CheckoutDeliveryMethodViewBinding
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.senukai.R
import com.raldarel.android.senukai.R.id as IdResources
import priceviews.BaseSmartNetPriceView
import viewutils.ViewLookup

/**
 * Only the Context-and-attributes constructor exists, matching creation from an XML layout.
 */
class VerticalSmartNetPriceView : BaseSmartNetPriceView {
    /**
     * Holds the root, nine text views and the icon. It is assigned last in the constructor, so the
     * getters depend on construction having completed.
     */
    val binding: CheckoutDeliveryMethodViewBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Inflating with this as root attaches the layout's children here, which the lookups below
        // rely on.
        LayoutInflater.from(context).inflate(R.layout.vertical_smart_net_price_view, this)
        // Views that are only required to be present are looked up without being kept
        ViewLookup.findChildViewById(this, IdResources.normalPriceType) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.normalPriceType)))
        // Every lookup throws as soon as its ID is absent, so only one missing view is reported
        // per construction. For example, a layout lacking saveValue gets past all the earlier
        // checks and then fails with a message naming package:id/saveValue.
        val normalPriceUnitName = ViewLookup.findChildViewById(this, IdResources.normalPriceUnitName) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.normalPriceUnitName)))
        val normalPriceValue = ViewLookup.findChildViewById(this, IdResources.normalPriceValue) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.normalPriceValue)))
        // The barriers are never stored, but a layout without them still fails construction.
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
        ViewLookup.findChildViewById(this, IdResources.saveBarrier) as Barrier?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.saveBarrier)))
        // saveLabel must exist but is not kept, whereas savePercentage and saveValue below are
        // stored for the base class.
        ViewLookup.findChildViewById(this, IdResources.saveLabel) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.saveLabel)))
        val savePercentage = ViewLookup.findChildViewById(this, IdResources.savePercentage) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.savePercentage)))
        val saveValue = ViewLookup.findChildViewById(this, IdResources.saveValue) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.saveValue)))
        // This is the only non-text view kept. Any view under this ID that is not an ImageView
        // fails the cast with ClassCastException.
        val smartNetIcon = ViewLookup.findChildViewById(this, IdResources.smartNetIcon) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(IdResources.smartNetIcon)))
        // The eleven arguments are positional: the root, nine text views and the icon, in the
        // binding's constructor order.
        this.binding = CheckoutDeliveryMethodViewBinding(this, normalPriceUnitName, normalPriceValue, priceType, priceUnitName,
                priceValue, priceValuePerUnit, priceValuePerUnitName, savePercentage, saveValue, smartNetIcon)
    }

    /**
     * These getters and normalPriceValue compile without a cast, so the binding already declares
     * these fields as MaterialTextView.
     */
    override val priceUnitNameTextView: MaterialTextView get() = binding.priceUnitName

    override val priceTypeTextView: MaterialTextView get() = binding.priceType

    override val normalPriceUnitNameTextView: MaterialTextView get() = binding.normalPriceUnitName

    override val normalPriceValueTextView: MaterialTextView get() = binding.normalPriceValue

    /**
     * A cast here is checked at runtime against the binding field's declared type.
     */
    override val priceValuePerUnitNameTextView: MaterialTextView get() = binding.priceValuePerUnitName as MaterialTextView

    override val savePercentageTextView: MaterialTextView get() = binding.savePercentage as MaterialTextView

    override val priceValuePerUnitTextView: MaterialTextView get() = binding.priceValuePerUnit as MaterialTextView

    override val priceValueTextView: MaterialTextView get() = binding.priceValue

    /**
     * This returns the icon found at construction so the base class can work with it directly.
     */
    override val smartNetIconImageView: ImageView get() = binding.smartNetIcon

    override val saveValueTextView: MaterialTextView get() = binding.saveValue as MaterialTextView
}
