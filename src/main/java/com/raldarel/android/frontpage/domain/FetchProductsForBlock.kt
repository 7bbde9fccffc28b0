/*
 * Fetches the products of one list block by its URL and emits that single list to the collector.
 */
package com.raldarel.android.frontpage.domain

import kotlinx.coroutines.flow.FlowCollector
import frontpagedata.FrontPageDataSource
import frontpageitems.ProductItem

suspend fun fetchProductsForBlock(
    dataSource: FrontPageDataSource,
    it: String,
    collector: FlowCollector<List<ProductItem>>
) {
    collector.emit(
        dataSource.fetchProductsByListBlockUrl(it)
    )
}
