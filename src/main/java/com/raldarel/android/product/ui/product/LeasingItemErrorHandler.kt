/*
 * Reports a thrown error through the view model's error reporter and then emits it as an
 * ErrorResource, so the failure reaches both the reporter and the collector's stream.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import leasingoffer.LeasingItem
import utils.Resource

public class LeasingItemErrorHandler(private val viewModel: ProductViewModel) {

    public suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<LeasingItem>>,
        it: Throwable
    ) {
        viewModel.errorReporter().report(it)
        flowCollector.emit(Resource.ErrorResource(it))
    }
}
