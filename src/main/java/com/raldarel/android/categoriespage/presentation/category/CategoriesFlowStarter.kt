/*
 * Emits one Unit into the given collector, acting as a single start signal.
 */
package com.raldarel.android.categoriespage.presentation.category

import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts the categories flow.
 */
internal class CategoriesFlowStarter {
    suspend fun start(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }
}
