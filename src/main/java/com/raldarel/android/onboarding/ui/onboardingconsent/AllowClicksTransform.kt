/*
 * For each trigger, emits Loading first, then the role-based Result, and emits Failure instead of
 * ending the stream if the block throws.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class AllowClicksTransform(private val viewModel: OnboardingConsentViewModel) {
    suspend operator fun FlowCollector<ConsentEvent>.invoke(unit: Unit) {
        val allowClicksFlowBlock = AllowClicksFlowBlock(viewModel)
        val allowClicksLoading = AllowClicksLoading()
        val allowClicksFailure = AllowClicksFailure(viewModel)
        // Because catch comes after onStart, it also covers errors thrown while emitting Loading,
        // and the unit argument is ignored.
        emitAll(
            flow<ConsentEvent> {
                with(allowClicksFlowBlock) { invoke() }
            }.onStart {
                with(allowClicksLoading) { invoke() }
            }.catch { error ->
                with(allowClicksFailure) { invoke(error) }
            },
        )
    }
}
