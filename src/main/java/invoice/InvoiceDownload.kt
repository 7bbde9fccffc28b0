package invoice

/** A placed order's invoice: the payment [id] and the [token] the shop names its file by. */
data class InvoiceDownload(val id: Long, val token: String)
