package ids

/** A product's id where it is handed on as a value of its own. */
data class ProductId(val value: Long)
