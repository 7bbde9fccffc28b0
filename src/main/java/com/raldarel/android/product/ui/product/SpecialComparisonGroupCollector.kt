/*
 * Forwards the comparison header group of each consent view model downstream, and emits nothing
 * when that group is null.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class SpecialComparisonGroupCollector(private val downstream: FlowCollector<AuthConsentViewModel.HeaderGroup>) : FlowCollector<AuthConsentViewModel> {
    override suspend fun emit(value: AuthConsentViewModel) {
        // Copying the value into a local val lets the null check smart-cast it.
        val group = value.comparisonGroup
        if (group != null) {
            downstream.emit(group)
        }
    }
}
