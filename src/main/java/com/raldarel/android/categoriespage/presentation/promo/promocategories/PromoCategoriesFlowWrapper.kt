package com.raldarel.android.categoriespage.presentation.promo.promocategories

import com.raldarel.android.frontpage.ui.FrontPageViewModel
import com.raldarel.android.frontpage.ui.SliderItemDataFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A promotions flow handed on to its collector through the step its [case] names: 9, a slide's
 * promotion through [SliderItemDataFlowCollector] (to where it leads); 13, each value handed to
 * [owner] (a function) and on; 0, the promotions list's rows as they come.
 */
class PromoCategoriesFlowWrapper(
    private val upstream: Flow<*>,
    private val owner: Any,
    private val case: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (case) {
        9 -> upstream.collect(SliderItemDataFlowCollector(collector, owner as FrontPageViewModel))
        @Suppress("UNCHECKED_CAST")
        13 -> upstream.collect { (owner as (Any?) -> Any?)(it); collector.emit(it) }
        else -> upstream.collect(collector)
    }
}
