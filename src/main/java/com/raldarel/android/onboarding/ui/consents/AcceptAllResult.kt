/*
 * Builds the push state that follows accepting all consents: Key.Done.
 */
package com.raldarel.android.onboarding.ui.consents

fun acceptAllResult(): MarketingConsentState.Push {
    return MarketingConsentState.Push(Key.Done)
}
