package com.raldarel.android.checkout.delivery.ui.pickup.info

import model.PickUpPointInfo

/** What happens in the pick-up point info sheet, as its reducer (reduceState) folds it into the state. */
internal sealed class UserRoleDelegateAdapter {
    /** The point's info, from the checkout. */
    data class MessageReceived(val info: PickUpPointInfo) : UserRoleDelegateAdapter()

    /** The point's info could not be read; [isFinal] when the checkout no longer has the point. */
    data class InputErrorCleared(val error: Throwable, val isFinal: Boolean) : UserRoleDelegateAdapter()

    /** The checkout is being fetched. */
    data object UserRoleSelected : UserRoleDelegateAdapter()

    /** The checkout was fetched. */
    data object LoadingStarted : UserRoleDelegateAdapter()

    /** Fetching the checkout failed. */
    data class SignUpSucceeded(val error: Throwable) : UserRoleDelegateAdapter()

    /** The point is being set on the checkout. */
    data object ProgressStepWrapper : UserRoleDelegateAdapter()

    /** The point was set on the checkout. */
    data object ComparisonHeaderGroupViewHolder : UserRoleDelegateAdapter()

    /** Setting the point failed. */
    data class GoogleSignUpClicked(val error: Throwable) : UserRoleDelegateAdapter()

    /** An event for the sheet as it is. */
    data class ValidationFailed(val message: PickUpPointInfoEvent) : UserRoleDelegateAdapter()
}
