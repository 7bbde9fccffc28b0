package suggest

/** A keyword suggested for [searchQuery]; it lists the products of the filter [keywordsType] = [name]. */
data class KeywordItem(val searchQuery: String, val id: Long, val name: String, val keywordsType: String?)

/** A product suggested for [searchQuery]. */
data class ProductItem(
    val searchQuery: String,
    val id: Long,
    val name: String,
    val productId: Long,
    val imageUrl: String?,
    val price: Double,
    val storeName: String?,
)

/** A shop that has goods for [searchQuery]. */
data class ProductRowItem(
    val searchQuery: String,
    val id: Long,
    val imgUrl: String,
    val title: String,
    val quantity: String,
    val logoUrl: String?,
    val cashback: String?,
    val shopName: String?,
)
