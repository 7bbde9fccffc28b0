/*
 * Turns Google, Facebook, email, guest and sign-up requests into coroutine flows over
 * AuthRepository. After Google, Facebook, email and guest sign-in, the returned AuthItem goes
 * through syncSettingsAndUpdateSession, which syncs consents and settings and then writes the
 * item's role and tokens into UserSession, so later calls that await the session send those
 * tokens. The Google, Facebook and guest flows wrap results in Resource: they emit a loading state
 * first and report errors. The email, sign-up and confirmation flows leave failures to the
 * collector.
 */
package com.raldarel.android.auth.domain.interactor

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import authinteractor.AuthInteractor
import authmodels.AuthItem
import authrepository.AuthRepository
import authrepository.SignUpRequest
import authrequest.AuthRequest
import com.facebook.FacebookException
import com.raldarel.android.core.domain.interactors.ConsentsInteractor
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.usersettings.UserSettings
import errors.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import utils.Resource

class AuthInteractorImpl(
    private val exceptionService: ErrorReporter,
    private val userSession: UserSession,
    private val authRepo: AuthRepository,
    private val profileInteractor: ConsentsInteractor,
    private val userSettings: UserSettings,
    private val credentialManager: CredentialManager,
) : AuthInteractor {

    override fun authGoogle(nonceResult: Result<String>): Flow<Resource<AuthItem>> = try {
        // getOrThrow rethrows the failure here, before any flow exists, so the outer catch handles
        // only a failed nonce; failures during collection reach the catch operator below instead.
        val nonce = nonceResult.getOrThrow()
        flow {
            val session = userSession.awaitSession()
            emit(authRepo.authGoogle(nonce, session?.tokens))
        }.onEach(::syncSettingsAndUpdateSession)
            .map<AuthItem, Resource<AuthItem>> { Resource.SuccessResource(it) }
            .onStart { emit(Resource.LoadingResource()) }
            .catch { e ->
                exceptionService.report(e)
                // Because catch sits after onEach and map, a failure in the repository call,
                // settings sync or session update ends the flow with one reported ErrorResource
                // after the LoadingResource.
                emit(Resource.ErrorResource(e))
            }
    } catch (e: Exception) {
        // A cancelled or custom credential request ends without any emission.
        if (e is GetCredentialCancellationException || e is GetCredentialCustomException) {
            emptyFlow()
        } else {
            exceptionService.report(e)
            flowOf(Resource.ErrorResource(e))
        }
    }

    override fun authFacebook(authRequestResult: Result<AuthRequest>): Flow<Resource<AuthItem>> = try {
        // Only FacebookException is caught below; any other failure held in the Result propagates
        // to the caller of authFacebook.
        val accessToken = authRequestResult.getOrThrow().accessToken.token
        flow {
            val session = userSession.awaitSession()
            emit(authRepo.authFacebook(accessToken, session?.tokens))
        }.onEach(::syncSettingsAndUpdateSession)
            .map<AuthItem, Resource<AuthItem>> { Resource.SuccessResource(it) }
            .onStart { emit(Resource.LoadingResource()) }
            .catch { e ->
                exceptionService.report(e)
                emit(Resource.ErrorResource(e))
            }
    } catch (e: FacebookException) {
        exceptionService.report(e)
        flowOf(Resource.ErrorResource(e))
    }

    override suspend fun logout(): Result<Unit> {
        val logoutResult = authRepo.logout()
        // Credentials are cleared even when the logout call failed; that failure is returned first.
        val clearResult = try {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
            Result.success(Unit)
        } catch (e: ClearCredentialException) {
            Result.failure(e)
        }
        // For example, logout failing and clearing succeeding gives the logout failure, logout
        // succeeding and clearing failing gives the clear failure, and both succeeding gives
        // success.
        return logoutResult.takeIf { it.isFailure } ?: clearResult
    }

    /**
     * Unlike the Google and Facebook flows, no loading state or catch is added, so repository and
     * sync failures reach the collector.
     */
    override fun logInEmail(email: String, password: String): Flow<AuthItem> = flow {
        val session = userSession.awaitSession()
        emit(authRepo.logInEmail(email, password, session?.tokens))
    }.onEach(::syncSettingsAndUpdateSession)

    override fun createGuestUser(canCreate: Boolean): Flow<Resource<UserRole>> {
        // A session must already exist here, since a null result throws at call time rather than
        // inside the returned flow.
        val role = userSession.getSessionBlocking()!!.role
        // The repository is called only when creation is allowed and the user is not already a
        // guest; for example, canCreate true with role GUEST, or canCreate false, emits the
        // current role once.
        return if (canCreate && role != UserRole.GUEST) {
            flow { emit(authRepo.createGuest()) }
                .onEach(::syncSettingsAndUpdateSession)
                .map<AuthItem, Resource<UserRole>> { Resource.SuccessResource(it.role) }
                .onStart { emit(Resource.LoadingResource()) }
                .catch { e ->
                    exceptionService.report(e)
                    emit(Resource.ErrorResource(e))
                }
        } else {
            flowOf(Resource.SuccessResource(role))
        }
    }

    override fun createMemberUser(credentials: SignUpRequest): Flow<Unit> = flow {
        val session = userSession.awaitSession()
        // The repository result is discarded, so sign-up neither syncs settings nor updates the
        // session.
        authRepo.createMember(credentials, session?.tokens)
        emit(Unit)
    }

    override fun updateConsent(voucherNotificationsEnabled: Boolean, termsAndConditionsConsent: Boolean): Flow<Unit> = flow {
        authRepo.updateConsent(voucherNotificationsEnabled, termsAndConditionsConsent)
        emit(Unit)
    }

    override fun resendConfirmationEmail(email: String): Flow<Unit> = flow {
        authRepo.resendConfirmationEmail(email)
        emit(Unit)
    }

    override fun passwordReset(password: String?, passwordConfirmation: String?, resetPasswordToken: String): Flow<Unit> = flow {
        authRepo.passwordReset(password, passwordConfirmation, resetPasswordToken)
        emit(Unit)
    }

    override fun confirmEmail(confirmationToken: String): Flow<AuthItem> = flow {
        // The confirmed AuthItem is emitted as is, without syncing settings or updating the
        // session.
        emit(authRepo.confirmEmail(confirmationToken))
    }

    override suspend fun syncSettingsAndUpdateSession(authItem: AuthItem) {
        // The session's role and tokens are replaced only after the settings sync returns, so a
        // throwing sync leaves the session unchanged.
        syncSettings(authItem)
        val token = authItem.token
        userSession.updateSession { session -> session.copy(role = authItem.role, tokens = token) }
    }

    suspend fun syncSettings(authItem: AuthItem) {
        // This local shadows the field, which is why the update below names
        // this@AuthInteractorImpl.
        val userSettings = userSettings.first()
        // Without a score nothing is synced, but the caller still goes on to update the session.
        val revision = userSettings.score?.toLong() ?: return
        val response = authItem

        // For example, a MEMBER with score 3 syncs with revision 3 and then stores score 4, a
        // GUEST syncs with no increment, and a REGULAR user does neither.
        if (response.role != UserRole.REGULAR) {
            profileInteractor.sync(
                revision = revision,
                response = response,
            )
            if (response.role == UserRole.MEMBER) {
                this@AuthInteractorImpl.userSettings.update { settings -> settings.copy(score = settings.score?.inc()) }
            }
        }
    }
}
