/*
 * Logs a failure of the state stream and emits a ValidationFailed wrapping a non-final NoMessage;
 * reduceState only stores it as the event and leaves info and the flags untouched.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoEvent.NoMessage
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.ValidationFailed
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserRoleDelegateAdapter>.handleStateError(
    viewModel: PickUpPointInfoViewModel,
    error: Throwable
) {
    viewModel.logger.log(error)
    emit(ValidationFailed(NoMessage(error, false)))
}
