package com.raldarel.android.core.domain.session

import com.raldarel.android.core.domain.models.user.UserRole

/**
 * The signed-in state of the app: the user's role, the session id and the API tokens.
 */
data class SessionState(
    val role: UserRole,
    val sessionGuid: String,
    val tokens: SessionTokens? = null,
    val userId: Long? = null,
    val marketingCloudId: String? = null,
) {
    val isLoggedIn: Boolean get() = role == UserRole.MEMBER

    /** The user's id as the search history keeps it (none for a guest). */
    val id: String? get() = userId?.toString()

    fun isAuthenticated(): Boolean = isLoggedIn
}

/**
 * The access and refresh tokens the shop API issued for this session.
 */
data class SessionTokens(
    val accessToken: String?,
    val refreshToken: String?,
)
