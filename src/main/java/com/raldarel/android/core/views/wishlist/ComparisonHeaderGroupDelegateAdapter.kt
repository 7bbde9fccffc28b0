package com.raldarel.android.core.views.wishlist

import wishlistitem.WishlistItem

/** The steps of the sheet: loading the lists, their items or failure, a message, and saving: started, done, or failed. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    object ProgressStepWrapper : ComparisonHeaderGroupDelegateAdapter()
    data class ComparisonHeaderGroupViewHolder(val items: List<WishlistItem>) : ComparisonHeaderGroupDelegateAdapter()
    data class GoogleSignUpClicked(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    data class LoadingStarted(val message: WishlistEvent) : ComparisonHeaderGroupDelegateAdapter()
    object SignUpSucceeded : ComparisonHeaderGroupDelegateAdapter()
    object UserRoleSelected : ComparisonHeaderGroupDelegateAdapter()
    data class ValidationFailed(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()
}
