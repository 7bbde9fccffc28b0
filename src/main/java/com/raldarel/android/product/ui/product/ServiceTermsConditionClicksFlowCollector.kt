/*
 * Converts a pair of a position and a list of service consents into a navigation event to the
 * terms and conditions screen.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import kotlinx.coroutines.flow.FlowCollector

class ServiceTermsConditionClicksFlowCollector(private val downstream: FlowCollector<ProductEvent.Navigate>) : FlowCollector<Pair<Int, List<TermsAndConditionData.ServiceConsents>>> {
    override suspend fun emit(value: Pair<Int, List<TermsAndConditionData.ServiceConsents>>) {
        val position = value.first
        val consents = value.second
        // The order is swapped here: the data object takes the consents first and the position
        // second.
        downstream.emit(ProductEvent.Navigate(ProductDestination.TermsAndConditions(TermsAndConditionData(consents, position))))
    }
}
