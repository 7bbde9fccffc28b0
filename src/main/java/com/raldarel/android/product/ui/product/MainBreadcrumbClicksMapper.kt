/*
 * Collector adapter that ignores each value's content and emits a main breadcrumb navigation state
 * for every value it receives.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

public class MainBreadcrumbClicksMapper<T>(private val downstream: FlowCollector<ProductState.Navigation>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(ProductState.Navigation(ProductNavigation.MainBreadcrumb))
    }
}
