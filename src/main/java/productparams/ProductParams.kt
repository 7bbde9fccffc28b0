package productparams

/** The product (and its variant, 0 for the default one) the product screen loads. */
data class ProductRequest(val id: Long, val variant: Long)

/** The leasing offer the product screen loads and opens. */
data class LeasingParams(val id: Long)
