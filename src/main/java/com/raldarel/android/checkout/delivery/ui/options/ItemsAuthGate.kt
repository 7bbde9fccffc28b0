package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.flow.FlowCollector

/** Emits a single `Unit` unless the user is a regular user. */
internal suspend fun FlowCollector<Unit>.emitUnlessRegular(viewModel: DeliveryViewModel) {
    // Regular users get no emission, so steps after this never run for them.
    if (viewModel.userSession.currentUser().role != UserRole.REGULAR) emit(Unit)
}
