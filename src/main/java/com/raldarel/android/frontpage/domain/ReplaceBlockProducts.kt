/*
 * Returns a new list where product items of the given block URL carry the given products.
 */
package com.raldarel.android.frontpage.domain

import frontpageitems.ListItem
import frontpageitems.ProductItem

fun replaceBlockProducts(
    items: List<ListItem>,
    productsByBlock: Pair<String, List<ProductItem>>
) = items.map {
    // Other items stay as the same instances.
    if (it !is ProductItem || it.listBlockUrl != productsByBlock.first)
        return@map it
    it.copy(products = productsByBlock.second)
}
