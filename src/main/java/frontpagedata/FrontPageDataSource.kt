package frontpagedata

import com.raldarel.android.frontpage.data.api.FrontPageApi
import javax.inject.Inject
import responses.BrandsItem
import responses.GreetingCardItem
import responses.ListBlockItem
import responses.LoyaltyCardItem
import responses.MagazinesItem
import responses.ProductCatalogItem
import responses.SliderItemsItem
import responses.UnknownItem
import frontpageitems.CatalogItem
import frontpageitems.GreetingItem
import frontpageitems.ListItem
import frontpageitems.ProductItem
import frontpageitems.PublicationItem
import frontpageitems.SliderItem

/**
 * Reads the front page from the shop API and turns its items into the page's entries; items of an
 * unknown kind are left out.
 */
class FrontPageDataSource @Inject constructor(private val api: FrontPageApi) {

    suspend fun getFrontPageItems(): List<ListItem> = api.getFrontPage().items.orEmpty().mapNotNull { item ->
        when (item) {
            is GreetingCardItem -> GreetingItem(item.signedIn, item.title)
            is LoyaltyCardItem -> frontpageitems.LoyaltyCardItem(item.cardNumber, item.balance)
            is SliderItemsItem -> SliderItem(item.items.map { SliderItem.Slide(it.id, it.type, it.image, it.title) })
            is ProductCatalogItem -> CatalogItem(item.items.map { CatalogItem.Category(it.id, it.title, it.image) })
            is ListBlockItem -> item.url?.let { ProductItem(id = 0, title = item.title, key = item.key, listBlockUrl = it) }
            is BrandsItem -> frontpageitems.BrandsItem(item.items.map { frontpageitems.BrandsItem.Brand(it.code, it.title, it.count) })
            is MagazinesItem -> PublicationItem(
                item.identifier,
                item.title,
                item.items.map { PublicationItem.Publication(it.id, it.date, it.name, it.url) },
            )
            is UnknownItem -> null
            else -> null
        }
    }

    suspend fun fetchProductsByListBlockUrl(url: String): List<ProductItem> =
        api.getListBlockProducts(url).items.orEmpty().map { product ->
            val variant = product.defaultVariant
            ProductItem(
                id = product.id,
                title = product.name,
                price = variant?.price,
                oldPrice = variant?.regularPrice?.takeIf { regular -> variant.price != null && regular > variant.price },
                image = variant?.photos?.firstOrNull()?.url,
                liked = product.liked == true,
            )
        }
}
