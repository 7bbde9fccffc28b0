/*
 * Builds the header view state from the opt-in flag, the main channel consents and the offer
 * comparison snapshot, which supplies both the selected and the available categories.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import brandoffers.BrandOfferUpdateResult
import comparison.ComparisonSnapshot

internal fun combineConsents(
    isOptedIn: Boolean,
    mainConsents: BrandOfferUpdateResult?,
    personalOffers: ComparisonSnapshot,
): ConsentSettingsState.ComparisonHeaderGroupViewHolder {
    return ConsentSettingsState.ComparisonHeaderGroupViewHolder(
        smsEnabled = mainConsents?.smsEnabled ?: false,
        emailEnabled = mainConsents?.emailEnabled ?: false,
        pushEnabled = mainConsents?.pushEnabled ?: false,
        phoneEnabled = mainConsents?.phoneEnabled ?: false,
        selectedCategories = personalOffers.selectedOffers,
        allCategories = personalOffers.availableOffers,
        isOptedIn = isOptedIn,
    )
}
