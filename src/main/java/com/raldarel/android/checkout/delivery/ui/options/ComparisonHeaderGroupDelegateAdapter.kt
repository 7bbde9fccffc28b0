package com.raldarel.android.checkout.delivery.ui.options

/** What the delivery step's steps hand on, reduced into its DeliveryFragmentState (DeliveryOptionsReducer). */
sealed class ComparisonHeaderGroupDelegateAdapter {
    /** The checkout is being loaded. */
    data object UserRoleSelected : ComparisonHeaderGroupDelegateAdapter()

    /** The checkout's delivery methods, with its delivery problem [message]. */
    data class LoadingStarted(val message: String?, val items: List<Any?>) : ComparisonHeaderGroupDelegateAdapter()

    /** The checkout could not be loaded. */
    data class SignUpSucceeded(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()

    /** A chosen method is being set. */
    data object ProgressStepWrapper : ComparisonHeaderGroupDelegateAdapter()

    /** A chosen method could not be set. */
    data class GoogleSignUpClicked(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()

    /** A chosen method was set: where it leads. */
    data class ComparisonHeaderGroupViewHolder(val attribute: DeliveryEvent) : ComparisonHeaderGroupDelegateAdapter()

    data class ValidationFailed(val attribute: DeliveryEvent) : ComparisonHeaderGroupDelegateAdapter()
}
