/*
 * Logs a failure of the pick-up point data stream and emits it as a non-final InputErrorCleared,
 * so reduceState clears info and raises an error event.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.InputErrorCleared
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserRoleDelegateAdapter>.handleDataFlowError(
    viewModel: PickUpPointInfoViewModel,
    error: Throwable
) {
    viewModel.logger.log(error)
    emit(InputErrorCleared(error, isFinal = false))
}
