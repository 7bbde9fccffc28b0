package com.raldarel.android.frontpage.domain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import frontpagedata.FrontPageDataSource
import frontpageitems.ListItem
import frontpageitems.ProductItem

/**
 * `.flatMapLatest()` implementation
 *
 * Fetches the products of every list block concurrently and emits the items again,
 * with the block's products filled in, each time one of the blocks arrives.
 */
suspend fun flatMapProductBlocks(
    dataSource: FrontPageDataSource,
    collector: FlowCollector<List<ListItem>>,
    it: List<ListItem>
) = collector.emitAll(
    it.mapNotNull { item ->
        (item as? ProductItem)?.listBlockUrl
    }.map { blockId ->
        flow<Pair<String, List<ProductItem>>> {
            // Items without a block URL are skipped, and a repeated URL is fetched twice.
            // runningFold first emits the items unchanged, then folds each arriving block into the
            // latest list, so an earlier block's products stay in place.
            fetchProductsForBlock(
                dataSource,
                blockId,
                BlockProductsPairCollector(this, blockId)
            )
        }
    }.merge()
        .runningFold(it) { items, productsByBlock -> replaceBlockProducts(items, productsByBlock) }
)
