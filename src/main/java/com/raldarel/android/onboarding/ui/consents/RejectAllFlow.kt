/*
 * Revokes both marketing and privacy consents, then returns the Key.Done push.
 */
package com.raldarel.android.onboarding.ui.consents

suspend fun rejectAllFlow(viewModel: MarketingConsentViewModel): MarketingConsentState {
    viewModel.consentsInteractor.updateConsents(false, false)
    return rejectAllResult()
}
