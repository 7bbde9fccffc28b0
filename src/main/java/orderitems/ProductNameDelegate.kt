/*
 * Shows an order product's name in the one-line row and hands only the product's id, not the whole
 * item, to the click callback.
 */
package orderitems

import android.widget.TextView
import orderdetails.OrderProductItem
import orderitems.OrderRowDelegate

/** A product's name alone; a tap opens it. */
class ProductNameDelegate(private val onClick: (Long) -> Unit) : OrderRowDelegate<OrderProductItem>(OrderProductItem::class.java) {
    override fun bind(item: OrderProductItem, view: TextView) {
        view.text = item.name
        // The listener is replaced on every bind, so a recycled row reports the product it shows
        // now.
        view.setOnClickListener { onClick(item.productId) }
    }
}
