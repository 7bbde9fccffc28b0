package orderdetails

import orderdetails.OrderInvoiceItemModel

/** The order page's head: number, date, state, sum; whether it awaits payment, its tracking and invoice. */
data class OrderItem(
    val number: String,
    val date: String,
    val stateName: String,
    val stateDescription: String?,
    val total: Double,
    val awaitingPayment: Boolean,
    val tracking: OrderTrackingItem?,
    val invoice: OrderInvoiceItemModel?,
)

/** The steps of a shipment ([productName]: what is shipped), each with its date ("" while not reached). */
data class OrderTrackingItem(val productName: String, val states: List<State>) {
    data class State(val label: String, val timestamp: String)
}

/** A shipment of the order: how it is delivered. */
data class OrderShipmentItem(val title: String)

/** A product of the order. */
data class OrderProductItem(val productId: Long, val name: String, val quantity: Int, val price: Double, val imageUrl: String?)

/** A shipment's tracking link at the carrier. */
data class ShipmentTrackingItem(val url: String)

/** A label of the delivered goods, ticked or not. */
data class DeliveryGoodsLabelItem(val label: String, val checked: Boolean)
