/*
 * Draws the placed-order screen's section headers, delivery and payment details, sums and spacers
 * as RecyclerView delegates. All but the spacer reuse textRow's padded TextView and only replace
 * its text on bind, so no row keeps state from an earlier item.
 */
package com.raldarel.android.checkout.success

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import components.SpacerItem
import formatting.formatPrice
import items.DeliveryInfoItem
import items.PriceSummaryItem
import items.SectionHeaderItem
import utils.dp

/** The placed order's rows that its view model lists beside the screen's own delegates. */
private fun textRow(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 8.dp, 0, 8.dp) }) {}

class SectionHeaderDelegate : adapters.DelegateAdapter<SectionHeaderItem, RecyclerView.ViewHolder>(SectionHeaderItem::class.java) {
    /**
     * Shares textRow with the other text delegates, so headers get the same 8 dp vertical padding.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = textRow(parent)

    /**
     * The title is resolved against the row's own context, so it follows the current
     * configuration's resources.
     */
    override fun onBindViewHolder(item: SectionHeaderItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = item.title.resolve(viewHolder.itemView.context)
    }
}

/** Where and to whom the order goes, and who pays it, one line each. */
class DeliveryInfoDelegate : adapters.DelegateAdapter<DeliveryInfoItem, RecyclerView.ViewHolder>(DeliveryInfoItem::class.java) {
    /**
     * Uses the same padded TextView as the header rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = textRow(parent)

    override fun onBindViewHolder(item: DeliveryInfoItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = with(item) {
            // listOfNotNull drops absent parts and the filter drops blank ones, and what remains
            // keeps this fixed order, one part per line. For example, an address, a null courier,
            // a name and a blank phone give two lines: the address, then the name.
            listOfNotNull(address, courierName, shipmentFullName, shipmentPhoneNumber, paymentMethodName, billingFullName, billingAddress)
        }.filter { it.isNotBlank() }.joinToString("\n")
    }
}

/** The order's sums; what is taken off shows only when there is some. */
class PriceSummaryDelegate : adapters.DelegateAdapter<PriceSummaryItem, RecyclerView.ViewHolder>(PriceSummaryItem::class.java) {
    /**
     * The id is set once when the holder is created, because binding changes only the text. Every
     * sums row carries the same id.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = textRow(parent).apply { itemView.id = R.id.priceSummaryRow }

    override fun onBindViewHolder(item: PriceSummaryItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        // Items total, delivery and total always appear. Discount and loyalty appear only when
        // strictly positive, so a zero or negative value is left out. For example, discount 0 and
        // loyalty 5 give four lines.
        val context = viewHolder.itemView.context
        (viewHolder.itemView as TextView).text = listOfNotNull(
            context.getString(R.string.success_items_total, item.itemsTotal.formatPrice()),
            context.getString(R.string.success_delivery_price, item.deliveryPrice.formatPrice()),
            item.discount.takeIf { it.signum() > 0 }?.let { context.getString(R.string.success_discount, it.formatPrice()) },
            item.loyalty.takeIf { it.signum() > 0 }?.let { context.getString(R.string.success_loyalty, it.formatPrice()) },
            context.getString(R.string.success_total, item.total.formatPrice()),
        ).joinToString("\n")
    }
}

class SpacerItemDelegate : adapters.DelegateAdapter<SpacerItem, RecyclerView.ViewHolder>(SpacerItem::class.java) {
    /**
     * The spacer is an empty view 1 px wide and 16 dp tall. Its item carries nothing to show, so
     * binding does nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(1, 16.dp) }) {}

    override fun onBindViewHolder(item: SpacerItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}
