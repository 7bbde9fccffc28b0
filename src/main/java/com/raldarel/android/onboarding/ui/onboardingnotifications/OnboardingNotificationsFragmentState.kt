package com.raldarel.android.onboarding.ui.onboardingnotifications

import com.raldarel.android.core.domain.session.SessionState
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.usersettings.UserSettings
import events.ConsumableEvent
import javax.inject.Inject
import settings.Consents

/** The notifications step's state: the one-shot step to take. */
data class OnboardingNotificationsFragmentState(val event: ConsumableEvent<OnboardingNotificationsEvent>? = null)

sealed class OnboardingNotificationsEvent {
    /** Ask for the notifications permission. */
    object Activate : OnboardingNotificationsEvent()
    object Consent : OnboardingNotificationsEvent()
    object SignUp : OnboardingNotificationsEvent()
    object Home : OnboardingNotificationsEvent()
    class Error(cause: Throwable) : OnboardingNotificationsEvent() {
        val message: String? = cause.message
    }
}

sealed class NotificationsResult {
    data class Success(val value: OnboardingNotificationsEvent) : NotificationsResult()
}

/** The signed-in state of the app's user. */
class GetCurrentUserUseCase @Inject constructor(private val userSession: UserSession) {
    operator fun invoke(): SessionState = userSession.currentUser()
}

/** The onboarding steps the user has been through, as the settings keep them. */
class OnboardingStepProvider @Inject constructor(private val userSettings: UserSettings) {

    class OnboardingProgress(val steps: Consents)

    suspend fun get(): OnboardingProgress = OnboardingProgress(userSettings.first().consents())
}

/** Whether the consent step has been answered, so it need not be asked again. */
fun Consents.isConsentAvailable(): Boolean = trackedInteractions != null
