package com.raldarel.android.categoriespage.presentation.category

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector mapping a selected parent category id to a selection triple.
 */
internal class CategoriesMapCollector(private val downstream: FlowCollector<Triple<Long?, Long?, Boolean>>) {
    /**
     * Choosing a parent clears the child selection and hides the overlay.
     */
    suspend fun emit(row: Long) {
        downstream.emit(Triple(row, null, false))
    }
}
