package product

/** The product whose recommendations are loaded. */
data class ProductInfo(val id: Long)
