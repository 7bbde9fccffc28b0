/*
 * Emits a single selection triple with both ids null and the flag false, marking no selection.
 */
package com.raldarel.android.categoriespage.presentation.category

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for empty state in categories.
 */
internal class CategoriesEmptyEmitter {
    suspend fun emitEmpty(collector: FlowCollector<Triple<Long?, Long?, Boolean>>) {
        collector.emit(Triple(null, null, false))
    }
}
