/*
 * Wraps each AuthApi call in fromServer and turns sign-in answers into AuthItem. Where a session
 * is passed, its access token goes to the API as guest_token. Only logout returns a Result; the
 * other methods let failures propagate.
 */
package authrepository

import authmodels.AuthItem
import com.raldarel.android.core.data.network.error.fromServer
import com.raldarel.android.core.domain.session.SessionTokens
import javax.inject.Inject

/**
 * The shop's side of signing in and up. A failed call throws; the shop's own errors come as
 * FromServerErrors. The current session's [SessionTokens] name a guest that the sign-in ends.
 */
class AuthRepository @Inject constructor(private val api: AuthApi) {

    /**
     * A null session sends no guest_token.
     */
    suspend fun logInEmail(email: String, password: String, session: SessionTokens?): AuthItem =
        fromServer { api.logIn(email, password, session?.accessToken).toAuthItem() }

    /**
     * The Google nonce is sent as the token, under provider "google".
     */
    suspend fun authGoogle(nonce: String, session: SessionTokens?): AuthItem =
        fromServer { api.logInSocial("google", nonce, session?.accessToken).toAuthItem() }

    suspend fun authFacebook(accessToken: String, session: SessionTokens?): AuthItem =
        fromServer { api.logInSocial("facebook", accessToken, session?.accessToken).toAuthItem() }

    suspend fun createGuest(): AuthItem = fromServer { api.createGuest().toAuthItem() }

    /**
     * runCatching turns any exception thrown by fromServer into Result.failure.
     */
    suspend fun logout(): Result<Unit> = runCatching { fromServer { api.logOut() } }

    /**
     * The card number is sent only when isPhysicalCard is true; for example, false with number
     * "123" sends null.
     */
    suspend fun createMember(request: SignUpRequest, session: SessionTokens?) = with(request) {
        fromServer {
            api.createMember(
                email, firstName, lastName, password,
                physicalCardNumber.takeIf { isPhysicalCard }, personalCode, session?.accessToken,
            )
        }
    }

    /**
     * Booleans are converted with toInt below, so true sends 1 and false sends 0.
     */
    suspend fun updateConsent(voucherNotificationsEnabled: Boolean, termsAndConditionsConsent: Boolean) =
        fromServer { api.updateConsent(voucherNotificationsEnabled.toInt(), termsAndConditionsConsent.toInt()) }

    suspend fun resendConfirmationEmail(email: String) = fromServer { api.resendConfirmation(email) }

    suspend fun passwordReset(password: String?, passwordConfirmation: String?, resetPasswordToken: String) =
        fromServer { api.resetPassword(password, passwordConfirmation, resetPasswordToken) }

    suspend fun confirmEmail(confirmationToken: String): AuthItem =
        fromServer { api.confirmEmail(confirmationToken).toAuthItem() }

    /**
     * A null refresh token from the server passes into SessionTokens unchanged.
     */
    private fun AuthResponse.toAuthItem() = AuthItem(role, SessionTokens(accessToken, refreshToken))

    private fun Boolean.toInt() = if (this) 1 else 0
}
