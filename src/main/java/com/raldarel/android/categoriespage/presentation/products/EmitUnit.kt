/*
 * Emits a single Unit value into a Unit-typed flow collector.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitUnit() {
    emit(Unit)
}
