/*
 * Folds each categories change into the previous screen state. Loading keeps the current main
 * categories and sets the busy flag. An error clears that flag and attaches a one-shot
 * loading-state event. A loaded change swaps in the new categories, and an event change only sets
 * the event.
 */
package com.raldarel.android.categoriespage.presentation.category

import events.ConsumableEvent

/**
 * Reduces the state with each categories change.
 */
internal class StateReducer(private val viewModel: ParentCategoriesViewModel) {
    /**
     * The error case builds a new state instead of copying, so any field other than content and
     * event falls back to its constructor default.
     */
    fun reduce(state: AuthConsentViewModel, value: CategoriesChange): AuthConsentViewModel = when (value) {
        is CategoriesChange.Loading -> state.copy(content = ParentCategoriesUiState.Content(state.content.mainCategories, true))
        is CategoriesChange.Error -> AuthConsentViewModel(
            content = ParentCategoriesUiState.Content(state.content.mainCategories, false),
            event = ConsumableEvent(ParentCategoriesEvent.LoadingState(value.error)),
        )
        is CategoriesChange.Loaded -> state.copy(
            content = state.content.copy(value.categories, false),
        )
        is CategoriesChange.Event -> state.copy(event = ConsumableEvent(value.event))
    }
}
