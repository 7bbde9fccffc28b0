/*
 * Returns a push to Key.Personalize without changing any stored consent.
 */
package com.raldarel.android.onboarding.ui.consents

fun personalizeFlow(): MarketingConsentState.Push {
    return MarketingConsentState.Push(Key.Personalize)
}
