/*
 * Collector adapter that ignores the content of each BrandOfferUpdateResult and forwards one
 * PersonalOfferUpdated state downstream per result it receives.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import consents.BrandOfferUpdateResult
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalOfferSwitchesMapCollector<T>(downstream: FlowCollector<ConsentSettingsState>) :
    FlowCollector<BrandOfferUpdateResult> {
    public final val downstream: FlowCollector<ConsentSettingsState>

    init {
        this.downstream = downstream
    }

    /**
     * Suspends until downstream has handled the state, so upstream cannot emit faster than it is
     * consumed.
     */
    override suspend fun emit(value: BrandOfferUpdateResult) {
        this.downstream.emit(ConsentSettingsState.PersonalOfferUpdated)
    }
}
