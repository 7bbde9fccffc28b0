package orderitems

import android.widget.CheckBox
import android.widget.TextView
import com.raldarel.android.senukai.R
import orderdetails.DeliveryGoodsLabelItem
import orderdetails.OrderProductItem
import orderdetails.ShipmentTrackingItem
import orderdetails.OrderInvoiceItemModel

/** A product of the order: name, quantity and price; a tap opens it. */
class ProductDelegate(private val onClick: (Long) -> Unit) : OrderRowDelegate<OrderProductItem>(OrderProductItem::class.java) {
    override fun bind(item: OrderProductItem, view: TextView) {
        view.text = view.context.getString(R.string.order_product_row, item.name, item.quantity, item.price)
        view.setOnClickListener { onClick(item.productId) }
    }
}

/** A product row that a tap opens. */
class ProductClickDelegate(private val onClick: (Long) -> Unit) : OrderRowDelegate<OrderProductItem>(OrderProductItem::class.java) {
    override fun bind(item: OrderProductItem, view: TextView) {
        view.text = item.name
        view.setOnClickListener { onClick(item.productId) }
    }
}

/** A titled row of the items of [itemClass] (a shipment's heading). */
class ProductItemDelegate<T : Any>(itemClass: Class<T>) : OrderRowDelegate<T>(itemClass) {
    override fun bind(item: T, view: TextView) {
        view.text = (item as? orderdetails.OrderShipmentItem)?.title ?: item.toString()
    }
}

/** A product of a list, without a tap. */
class ProductListDelegate(itemClass: Class<OrderProductItem>) : OrderRowDelegate<OrderProductItem>(itemClass) {
    override fun bind(item: OrderProductItem, view: TextView) {
        view.text = view.context.getString(R.string.order_product_row, item.name, item.quantity, item.price)
    }
}

/** A shipment's tracking at the carrier; a tap opens it. */
class ShipmentTrackingDelegate(private val onClick: (String) -> Unit) : OrderRowDelegate<ShipmentTrackingItem>(ShipmentTrackingItem::class.java) {
    override fun bind(item: ShipmentTrackingItem, view: TextView) {
        view.setText(R.string.order_track_shipment)
        view.setOnClickListener { onClick(item.url) }
    }
}

/** The carrier's link of a shipment. */
class ShipmentLinkDelegate(private val onClick: (String) -> Unit) : OrderRowDelegate<ShipmentTrackingItem>(ShipmentTrackingItem::class.java) {
    override fun bind(item: ShipmentTrackingItem, view: TextView) {
        view.text = item.url
        view.setOnClickListener { onClick(item.url) }
    }
}

/** A label of the delivered goods, ticked by a tap. */
class DeliveryGoodsLabelDelegate(private val onChecked: (String, Boolean) -> Unit) :
    OrderRowDelegate<DeliveryGoodsLabelItem>(DeliveryGoodsLabelItem::class.java) {
    override fun bind(item: DeliveryGoodsLabelItem, view: TextView) {
        view.text = item.label
        view.setOnClickListener { onChecked(item.label, !item.checked) }
    }
}

/** An invoice; a tap opens it. */
class InvoiceDelegate(private val onOpen: (OrderInvoiceItemModel) -> Unit) :
    OrderRowDelegate<OrderInvoiceItemModel>(OrderInvoiceItemModel::class.java) {
    override fun bind(item: OrderInvoiceItemModel, view: TextView) {
        view.text = item.title
        view.setOnClickListener { onOpen(item) }
    }
}
