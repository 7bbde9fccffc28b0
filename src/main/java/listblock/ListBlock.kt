package listblock

import java.math.BigDecimal

/** A home screen block of products, with the URL of their full list. */
data class ListBlock(
    val key: String?,
    val title: String?,
    val url: String,
    val products: List<Product>,
) {
    data class Product(val id: Long, val title: String?, val price: BigDecimal?, val oldPrice: BigDecimal?, val liked: Boolean)
}
