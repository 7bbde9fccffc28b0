/*
 * Builds the brand offer consent flow: loading, then a loaded state per update result, or a
 * reported failure.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The session check runs when this is called, before collection, and an unauthenticated session
 * yields no loading state.
 */
internal suspend fun ConsentSettingsViewModel.brandOfferSwitchesFlatMapLatest(enabled: Boolean): Flow<ConsentSettingsState> {
  // Brand offer consents are only saved for an authenticated session
  if (!userSession.awaitSession().isAuthenticated()) return emptyFlow()

  // Each value that the update flow emits becomes one loaded state.
  val loaded: Flow<ConsentSettingsState> = consentsInteractor.updateConsents(enabled)
    .map { ConsentSettingsState.BrandOfferSwitchesLoaded }
  // The catch also covers errors thrown by the loading emit.
  return loaded
    .onStart { emitBrandOfferSwitchesLoading() }
    .catch { BrandOfferSwitchesErrorHandler(this@brandOfferSwitchesFlatMapLatest, it) }
}
