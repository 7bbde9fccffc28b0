/*
 * Holds the terms sheet's state, built from its navigation arguments. The preselected index seeds
 * selectedTab, and the tab items are derived from selectedTab while the sheet is observed.
 */
package com.raldarel.android.core.ui.terms.conditions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import errors.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import sheets.TermsArgs
import tabs.TabItem
import javax.inject.Inject

/**
 * The terms sheet: the services' tabs, the one selected, and loading while they are built.
 */
class TermsAndConditionsViewModel @Inject constructor(handle: SavedStateHandle) : BaseViewModel() {

    val termsConfig: TermsAndConditionData = TermsArgs.fromSavedStateHandle(handle).data

    val isLoading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = isLoading

    /**
     * Properties initialize in declaration order. termsConfig must come before this line, and this
     * line before tabItems, which reads it.
     */
    val selectedTab = MutableStateFlow(termsConfig.selectedIndex)

    val tabNames: Flow<List<String>> = tabNameItems()

    /**
     * Null until the first list is built. Upstream stops five seconds after the last collector
     * leaves.
     */
    val tabItems: StateFlow<List<TabItem>?> =
        tabItems(selectedTab).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    fun crashReporter(): ErrorReporter = errorReporter()
}
