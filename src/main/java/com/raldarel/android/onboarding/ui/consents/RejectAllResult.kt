/*
 * Gives the same Key.Done push as acceptAllResult, so both choices end alike.
 */
package com.raldarel.android.onboarding.ui.consents

fun rejectAllResult(): MarketingConsentState.Push {
    return MarketingConsentState.Push(Key.Done)
}
