package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import kotlinx.coroutines.flow.FlowCollector

/** Reports the error and emits it downstream; the body of the `_state` catch operator. */
internal suspend fun DeliveryViewModel.handleStateError(
    collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
    error: Throwable,
) {
    // Reporting runs before the emit, so the error is recorded even if the downstream emit
    // suspends or throws.
    errorReporter().report(error)
    collector.emit(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.ApiErrorMessage(error.message)))
}
