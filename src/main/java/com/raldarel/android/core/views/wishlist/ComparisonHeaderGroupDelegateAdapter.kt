package com.raldarel.android.core.views.wishlist

/** The steps of saving the sheet's choice: started, done, or failed. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    object SignUpSucceeded : ComparisonHeaderGroupDelegateAdapter()
    object UserRoleSelected : ComparisonHeaderGroupDelegateAdapter()
    data class ValidationFailed(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()
}
