/*
 * Chooses between hiding onboarding and streaming product lists, based on user settings. When
 * onboarding is needed but not completed, it hides onboarding and emits nothing. Otherwise, each
 * non-empty successful product list is emitted after the onboarding events are sent and the
 * settings are updated.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import navigationevents.AccountSettingsEvent
import or.HideOnboardingReducer
import utils.Resource

class ObserveOnboardingTransform(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Pair<*, *>
    ) {
        if (viewModel.userSettings.first().needsOnboarding() && !viewModel.userSettings.first()
                .isOnboardingCompleted()
        ) {
            viewModel.send(AccountSettingsEvent.HideOnboardingEvent)
            viewModel.userSettings.update(HideOnboardingReducer)
            // An empty flow completes at once, so this branch returns without emitting.
            collector.emitAll(emptyFlow())
        } else {
            // Suspends until the products flow completes.
            collector.emitAll(
                viewModel
                    .productsRepository
                    .observeProducts()
                    .filterIsInstance<Resource.SuccessResource<List<*>>>()
                    .map {
                        it.data
                    }
                    .filter {
                        it.isNotEmpty()
                    }
                    .onEach {
                        viewModel.send(AccountSettingsEvent.ShowOnboardingEvent)
                        viewModel.send(AccountSettingsEvent.HideOnboardingEvent)
                        viewModel.userSettings.update(ShowOnboardingReducer)
                    }
                    .catch {
                        // Catches failures from the repository and the earlier steps, including
                        // onEach; the flow then ends without rethrowing.
                        viewModel.errorHandler().handle(it)
                    }
            )
        }
    }
}
