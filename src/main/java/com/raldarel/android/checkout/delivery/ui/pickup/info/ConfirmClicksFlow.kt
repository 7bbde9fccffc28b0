/*
 * Builds the event stream for confirming the selected pick-up point, with the same start, success
 * and failure shape as checkoutFetchesFlow.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.ComparisonHeaderGroupViewHolder
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.GoogleSignUpClicked
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.ProgressStepWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal fun confirmClicksFlow(
    viewModel: PickUpPointInfoViewModel,
    value: Unit
): Flow<UserRoleDelegateAdapter> = flow<UserRoleDelegateAdapter> {
    // Only the pick-up point argument is passed; the others keep their defaults
    viewModel.checkoutInteractor.setPickUpPoint(pickUpPointId = viewModel.selectedPickUpPoint.id)
    emit(ComparisonHeaderGroupViewHolder)
}.onStart {
    // This is emitted first, so reduceState sets isSubmitting before setPickUpPoint starts;
    // ComparisonHeaderGroupViewHolder or GoogleSignUpClicked clears it later.
    emit(ProgressStepWrapper)
}.catch { error ->
    viewModel.logger.log(error)
    // Reached when setPickUpPoint throws: the error is logged and then carried to the reducer.
    emit(GoogleSignUpClicked(error))
}
