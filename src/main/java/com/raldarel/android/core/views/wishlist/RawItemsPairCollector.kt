/*
 * Pairs each id Result with the product list fixed at construction. A failure is forwarded
 * unchanged, and a successful id list becomes (products, ids).
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector
import remote.WishlistResponse as ProductItem

private class RawItemsPairCollector(
    private val downstream: FlowCollector<Result<Pair<List<ProductItem>, List<Long>>>>,
    private val products: List<ProductItem>,
) : FlowCollector<Result<List<Long>>> {
    override suspend fun emit(value: Result<List<Long>>) {
        downstream.emit(value.map { ids -> products to ids })
    }
}
