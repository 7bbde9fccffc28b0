/*
 * Grants both marketing and privacy consents, then returns a push to Key.Done.
 */
package com.raldarel.android.onboarding.ui.consents

suspend fun acceptAllFlow(viewModel: MarketingConsentViewModel): MarketingConsentState {
    viewModel.consentsInteractor.updateConsents(marketingConsents = true, privacyConsents = true)
    return acceptAllResult()
}
