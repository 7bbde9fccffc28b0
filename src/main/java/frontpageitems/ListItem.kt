package frontpageitems

import java.math.BigDecimal

/** One entry of the front page, as the data source gives it. */
sealed interface ListItem

/** The greeting of a signed-in user (title is the first name), or the sign-in invitation. */
data class GreetingItem(val signedIn: Boolean, val title: String?) : ListItem

data class LoyaltyCardItem(val cardNumber: String?, val balance: String?) : ListItem

data class SliderItem(val slides: List<Slide>) : ListItem {
    data class Slide(val id: Long, val type: String, val image: String?, val title: String?)
}

data class CatalogItem(val categories: List<Category>) : ListItem {
    data class Category(val id: Long, val title: String, val image: String?)
}

data class BrandsItem(val brands: List<Brand>) : ListItem {
    data class Brand(val code: String, val title: String, val count: Int)
}

/**
 * A product. A list block is a product entry with the URL of its products' list and the
 * products fetched from it.
 */
data class ProductItem(
    val id: Long,
    val title: String?,
    val price: BigDecimal? = null,
    val oldPrice: BigDecimal? = null,
    val image: String? = null,
    val liked: Boolean = false,
    val key: String? = null,
    val listBlockUrl: String? = null,
    val products: List<ProductItem> = emptyList(),
) : ListItem

data class PublicationItem(
    val identifier: String,
    val title: String?,
    val items: List<Publication>,
) : ListItem {
    data class Publication(val id: String, val date: String?, val name: String?, val url: String?)
}
