/*
 * Builds the terms screen's tab list from the view model's tab names, marking the tab at the
 * selected index and toggling the loading flag around each build. Errors in a build or in the
 * index stream go to one handler. tabNameItems supplies the titles from the terms config as a
 * one-shot flow.
 */
package com.raldarel.android.core.ui.terms.conditions

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import tabs.TabItem

private suspend fun FlowCollector<List<TabItem>>.emitTabItems(
    viewModel: TermsAndConditionsViewModel,
    selectedIndex: Int,
) {
    // For selectedIndex 1 and names [A, B], this emits TabItem(A, 0, false), TabItem(B, 1, true).
    // onCompletion also runs on cancellation, so a build that a newer index replaces still clears
    // loading.
    emitAll(
        viewModel.tabNames
            .map { names -> names.mapIndexed { index, name -> TabItem(name, index, index == selectedIndex) } }
            .onStart { viewModel.isLoading.value = true }
            .onCompletion { viewModel.isLoading.value = false }
            .catch { error -> handleTabItemsError(viewModel, error) },
    )
}

// Rebuilds the tab list whenever the selected tab index changes, dropping the previous build.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun TermsAndConditionsViewModel.tabItems(selectedIndexes: Flow<Int>): Flow<List<TabItem>> =
    selectedIndexes
        .transformLatest { selectedIndex -> emitTabItems(this@tabItems, selectedIndex) }
        .catch { error -> handleTabItemsError(this@tabItems, error) }

/**
 * Loading is cleared here because an error can end collection before the inner onCompletion has
 * run.
 */
private fun handleTabItemsError(viewModel: TermsAndConditionsViewModel, error: Throwable) {
    viewModel.isLoading.value = false
    viewModel.crashReporter().log(error)
    viewModel.handleError(error, null)
}

/**
 * Emits the titles once and completes.
 */
internal fun TermsAndConditionsViewModel.tabNameItems(): Flow<List<String>> = flow {
    emit(termsConfig.termsAndConditionServiceData.map { it.title })
}
