package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.flow.FlowCollector

/** Emits [DeliveryEvent.ContinueClickError] (the screen's auth result, on which the checkout loads) when the user is a regular user. */
internal suspend fun DeliveryViewModel.emitAuthState(
    collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) {
    // Other roles emit nothing, so the collector gets no event at all rather than a negative
    // state.
    if (userSession.currentUser().role == UserRole.REGULAR) {
        collector.emit(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.ContinueClickError))
    }
}
