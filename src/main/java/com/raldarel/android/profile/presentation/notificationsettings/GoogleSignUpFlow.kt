/*
 * Emits the Google sign-up click state into any collector that accepts Any?.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.emitGoogleSignUpClicked() {
    emit(value = ConsentSettingsState.GoogleSignUpClicked)
}
