package com.raldarel.android.core.ui

import com.raldarel.android.core.domain.models.user.UserRole

/** Where the main screen goes after an e-mail confirmation. */
sealed class ComparisonAttributeGroupViewHolder {
    sealed class ApiService : ComparisonAttributeGroupViewHolder() {
        object Failure : ApiService()

        /** Confirmed: the member is signed in with the role [message]. */
        data class ServerErrorMessage(val message: UserRole) : ApiService()
    }
}
