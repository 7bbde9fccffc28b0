/*
 * Emits a single zero into the receiving Int collector, then returns.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.emitInitialScroll() = emit(
    0,
)
