package invoice

/** A placed order's invoice, fetched by the order's [number]. */
data class InvoiceDownload(val id: Long, val number: String)
