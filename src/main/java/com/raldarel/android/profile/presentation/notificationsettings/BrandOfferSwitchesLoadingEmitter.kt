/*
 * Emits the brand offer loading state to whatever flow collector calls it.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<ConsentSettingsState>.emitBrandOfferSwitchesLoading() {
  emit(ConsentSettingsState.BrandOfferSwitchesLoading)
}
