package auth

import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.SessionState
import com.raldarel.android.core.domain.session.SessionTokens

/** A sign-in that the old version kept in its preferences; applied to a session, it signs the member in. */
data class LegacyCredentials(
    val accessToken: String,
    val refreshToken: String,
    val email: String,
) : (SessionState) -> SessionState {
    override fun invoke(session: SessionState): SessionState =
        session.copy(role = UserRole.MEMBER, tokens = SessionTokens(accessToken, refreshToken))
}
