/*
 * Emits one Loading event, which the reducer turns into loading = true.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import kotlinx.coroutines.flow.FlowCollector

class AllowClicksLoading() {
    suspend operator fun FlowCollector<ConsentEvent>.invoke() {
        emit(ConsentEvent.Loading)
    }
}
