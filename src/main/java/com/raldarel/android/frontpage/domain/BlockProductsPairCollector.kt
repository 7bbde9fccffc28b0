/*
 * Pairs each product list it receives with its block URL before passing it downstream, so merged
 * results can be matched to their block.
 */
package com.raldarel.android.frontpage.domain

import kotlinx.coroutines.flow.FlowCollector
import frontpageitems.ProductItem

class BlockProductsPairCollector(
    private val downstream: FlowCollector<Pair<String, List<ProductItem>>>,
    private val blockUrl: String
) : FlowCollector<List<ProductItem>> {
    override suspend fun emit(value: List<ProductItem>) {
        downstream.emit(Pair(blockUrl, value))
    }
}
