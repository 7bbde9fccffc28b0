/*
 * Adapts search results, each a Resource holding an item list and an optional code, into actions
 * for the state reducer. Each action is emitted downstream in the order the results arrive.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import listitems.PickUpPointListItem as ComparisonItem
import kotlinx.coroutines.flow.FlowCollector
import utils.Resource

/** Turns store search results into reducer actions and forwards them to [collector]. */
internal class ProgressStateMapper<T>(
    private val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = when (val result = value as Resource<Pair<List<ComparisonItem>, Int?>>) {
            is Resource.LoadingResource ->
                ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked
            is Resource.ErrorResource ->
                ComparisonHeaderGroupDelegateAdapter.LoadingStarted(result.cause)
            is Resource.SuccessResource -> {
                // The second pair element may be null; the reducer reads it as an error code, and
                // when it is null the reducer keeps its previous message.
                val (items, mainColor) = result.data
                ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper(items, mainColor)
            }
        }
        collector.emit(action)
    }
}
