/*
 * Declares the sign-in, sign-up and account-confirmation operations that callers run. Most return
 * a Flow that does its work once collected; logout and syncSettingsAndUpdateSession suspend
 * instead.
 */
package authinteractor

import authmodels.AuthItem
import authrepository.SignUpRequest
import authrequest.AuthRequest
import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.flow.Flow
import utils.Resource

/** Signing in and out at the shop, signing up and what follows it; a sign-in updates the session. */
interface AuthInteractor {
    /**
     * Takes the Google step's outcome as a Result, so a failed provider step arrives as a value
     * rather than as a thrown exception.
     */
    fun authGoogle(nonceResult: Result<String>): Flow<Resource<AuthItem>>

    fun authFacebook(authRequestResult: Result<AuthRequest>): Flow<Resource<AuthItem>>

    suspend fun logout(): Result<Unit>

    fun logInEmail(email: String, password: String): Flow<AuthItem>

    fun createGuestUser(canCreate: Boolean): Flow<Resource<UserRole>>

    fun createMemberUser(credentials: SignUpRequest): Flow<Unit>

    fun updateConsent(voucherNotificationsEnabled: Boolean, termsAndConditionsConsent: Boolean): Flow<Unit>

    fun resendConfirmationEmail(email: String): Flow<Unit>

    /**
     * Both passwords may be null; the reset token is always required.
     */
    fun passwordReset(password: String?, passwordConfirmation: String?, resetPasswordToken: String): Flow<Unit>

    fun confirmEmail(confirmationToken: String): Flow<AuthItem>

    /**
     * Suspends rather than returning a Flow, so it finishes within the caller's coroutine.
     */
    suspend fun syncSettingsAndUpdateSession(authItem: AuthItem)
}
