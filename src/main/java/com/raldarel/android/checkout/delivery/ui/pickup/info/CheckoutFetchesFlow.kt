/*
 * Builds the event stream for one checkout fetch. onStart emits UserRoleSelected before
 * fetchCheckout runs, and the body emits LoadingStarted once it returns. If anything upstream
 * fails, catch logs the error and emits SignUpSucceeded carrying it instead.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.LoadingStarted
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.SignUpSucceeded
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.UserRoleSelected
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal fun checkoutFetchesFlow(
    viewModel: PickUpPointInfoViewModel,
    value: Unit
): Flow<UserRoleDelegateAdapter> = flow<UserRoleDelegateAdapter> {
    viewModel.checkoutInteractor.fetchCheckout()
    emit(LoadingStarted)
}.onStart {
    emit(UserRoleSelected)
}.catch { error ->
    viewModel.logger.log(error)
    emit(SignUpSucceeded(error))
}
