/*
 * Shows the information progress bar while the loading flag is true and removes it from layout
 * otherwise.
 */
package com.raldarel.android.profile.presentation.information

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: ProfileInformationFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(isLoading: Boolean) {
        fragment.binding.informationPb.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
