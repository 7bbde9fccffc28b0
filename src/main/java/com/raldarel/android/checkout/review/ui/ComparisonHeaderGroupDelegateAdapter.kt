package com.raldarel.android.checkout.review.ui

/** What the review's steps hand StateReducer: its rows, its loading and its one-shot messages. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    /** The review's rows. */
    data class ComparisonHeaderGroupViewHolder(val items: List<Any?>) : ComparisonHeaderGroupDelegateAdapter()

    /** The shop refused the discount code. */
    data object ValidationFailed : ComparisonHeaderGroupDelegateAdapter()

    /** The shop's message [a] about the code. */
    data class MessageReceived(val a: String?) : ComparisonHeaderGroupDelegateAdapter()

    /** The code was taken; [a] the message to show, if any. */
    data class SignUpSucceeded(val a: ApiService?) : ComparisonHeaderGroupDelegateAdapter()

    /** A step of the shop started: the progress shows. */
    data object GoogleSignUpClicked : ComparisonHeaderGroupDelegateAdapter()

    /** A step failed with [a]. */
    data class LoadingStarted(val a: Throwable) : ComparisonHeaderGroupDelegateAdapter()

    /** A step ended. */
    data object ProgressStepWrapper : ComparisonHeaderGroupDelegateAdapter()

    /** The screen's next step [a]. */
    data class UserRoleSelected(val a: ApiService) : ComparisonHeaderGroupDelegateAdapter()
}
