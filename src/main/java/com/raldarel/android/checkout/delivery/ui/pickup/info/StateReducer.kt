/*
 * Folds one event into a new PickUpPointInfoState through copy, so any field a branch does not
 * name keeps its previous value. Error branches put a Consumable wrapper into the event field.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoEvent.NoMessage
import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoEvent.ServerErrorMessage
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.ComparisonHeaderGroupViewHolder
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.GoogleSignUpClicked
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.InputErrorCleared
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.LoadingStarted
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.MessageReceived
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.ProgressStepWrapper
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.SignUpSucceeded
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.UserRoleSelected
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.ValidationFailed
import events.ConsumableEvent as Consumable

/**
 * The when has no else branch, so it must cover every UserRoleDelegateAdapter subtype, and a new
 * subtype needs its own branch here.
 */
internal fun reduceState(
    state: PickUpPointInfoState,
    event: UserRoleDelegateAdapter
): PickUpPointInfoState = when (event) {
    is MessageReceived -> state.copy(info = event.info)
    is InputErrorCleared -> state.copy(
        info = null, event = Consumable(NoMessage(event.error, event.isFinal))
    )
    // Works with LoadingStarted and SignUpSucceeded. On a successful fetch, isLoading goes true
    // then false with no event; on a failed one, it goes true then false and a non-final NoMessage
    // is added.
    UserRoleSelected -> state.copy(isLoading = true)
    is SignUpSucceeded -> state.copy(
        isLoading = false, event = Consumable(NoMessage(event.error, false))
    )
    is LoadingStarted -> state.copy(isLoading = false)
    // On the confirm path, this sets isSubmitting. Success then clears it and raises
    // ServerErrorMessage, while failure clears it and raises NoMessage with the error.
    ProgressStepWrapper -> state.copy(isSubmitting = true)
    is GoogleSignUpClicked -> state.copy(
        isSubmitting = false, event = Consumable(NoMessage(event.error, false))
    )
    is ComparisonHeaderGroupViewHolder -> state.copy(
        isSubmitting = false, event = Consumable(ServerErrorMessage)
    )
    is ValidationFailed -> state.copy(event = Consumable(event.message))
}
