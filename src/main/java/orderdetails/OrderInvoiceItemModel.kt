package orderdetails

/** An invoice of an order: its title and address at the shop. */
data class OrderInvoiceItemModel(val title: String, val url: String)
