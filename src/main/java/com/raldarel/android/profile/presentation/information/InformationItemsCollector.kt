package com.raldarel.android.profile.presentation.information

import kotlinx.coroutines.flow.FlowCollector

internal class InformationItemsCollector(
    private val fragment: ProfileInformationFragment
) : FlowCollector<List<Any>?> {

    override suspend fun emit(value: List<Any>?) {
        // Null lists are ignored; the adapter is non-null while collecting runs.
        if (value != null) fragment.adapter!!.submitItems(value)
    }
}
