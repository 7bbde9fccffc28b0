/*
 * Maps every Unit signal it receives to one NewsletterToggled event on the wrapped collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class ProductFavoriteMapCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        collector.emit(ComparisonHeaderGroupDelegateAdapter.NewsletterToggled)
    }
}
