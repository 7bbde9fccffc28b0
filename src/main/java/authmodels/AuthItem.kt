package authmodels

import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.SessionTokens

/** The shop's answer to a sign-in: the role the session takes and the API tokens that go with it. */
data class AuthItem(val role: UserRole, val token: SessionTokens?)
