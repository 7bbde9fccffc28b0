/*
 * Emits a single LoadingResource for leasing data to the given collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import leasingoffer.LeasingItem
import utils.Resource

public class LeasingItemLoadingFlow() {

    public suspend operator fun invoke(flowCollector: FlowCollector<Resource<LeasingItem>>) {
        flowCollector.emit(Resource.LoadingResource())
    }
}
