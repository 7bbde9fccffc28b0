/*
 * Passes both consent flags from a pair on to checkPasswordInteractor.update.
 */
package com.raldarel.android.onboarding.ui.consents.personalize

internal suspend fun MarketingConsentPersonalizeViewModel.save(values: Pair<Boolean, Boolean>) {
    // The order matters: the first value is advertising and the second is analytics.
    val (advertisingConsent, analyticsConsent) = values
    checkPasswordInteractor.update(advertisingConsent, analyticsConsent)
}
