package com.raldarel.android.onboarding.domain.interactor

import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.usersettings.UserSettings
import javax.inject.Inject
import remote.ProfileApi
import settings.Consents

/**
 * The user's privacy choices: kept in the settings and, for a signed-in user, at the shop (its two
 * marketing consents). A null choice is left as it is.
 */
class ConsentsRepository @Inject constructor(
    private val userSettings: UserSettings,
    private val userSession: UserSession,
    private val profileApi: ProfileApi,
) {

    suspend fun updateConsents(marketingConsents: Boolean?, privacyConsents: Boolean?) {
        val consents = userSettings.update {
            val old = it.consents()
            it.copy(consents = old.copy(marketing = marketingConsents ?: old.marketing, privacy = privacyConsents ?: old.privacy))
        }.consents()
        if (userSession.isAuthorized) {
            profileApi.setConsents(consents.marketing.toFlag(), consents.privacy.toFlag())
        }
    }

    suspend fun update(marketingConsents: Boolean, privacyConsents: Boolean) = updateConsents(marketingConsents, privacyConsents)

    /** The onboarding's consent step: [allowTrackedInteractions], and the marketing consent unless null. */
    suspend fun execute(allowTrackedInteractions: Boolean, marketingConsents: Boolean?) {
        userSettings.update { it.copy(consents = it.consents().copy(trackedInteractions = allowTrackedInteractions)) }
        if (marketingConsents != null) updateConsents(marketingConsents, null)
    }

    private fun Boolean?.toFlag(): Int? = this?.let { if (it) 1 else 0 }
}
