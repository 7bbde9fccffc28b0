package com.raldarel.android.auth.ui.login

import com.raldarel.android.checkout.review.ui.ComparisonHeaderGroupDelegateAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged map step, by its case: 1 (the review's loyalty money taken back) turns each result of
 * [upstream] into the end of the review's loading.
 */
class MappedFlow(private val upstream: Flow<Unit>, private val case: Int) : Flow<ComparisonHeaderGroupDelegateAdapter> {
    override suspend fun collect(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) {
        check(case == 1) { "no map step $case" }
        upstream.collect { collector.emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper) }
    }
}
