/*
 * Maps every incoming value, whatever it holds, to the single NewsletterToggled event and forwards
 * it to the wrapped collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeMapCollector<T>(
    val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter.NewsletterToggled>,
) : FlowCollector<T> {

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(ComparisonHeaderGroupDelegateAdapter.NewsletterToggled)
    }
}
