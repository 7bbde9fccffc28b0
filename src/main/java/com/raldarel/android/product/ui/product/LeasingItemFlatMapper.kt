/*
 * Replaces the collector's stream with the leasing flow for the given LeasingParams id, wrapped as
 * Resource values: loading first, then a success for each item, and on failure an error that is
 * also reported.
 */
package com.raldarel.android.product.ui.product

import productparams.LeasingParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import leasingoffer.LeasingItem
import utils.Resource

public class LeasingItemFlatMapper(private val viewModel: ProductViewModel) {

    public suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        it: Any?
    ) = flowCollector.emitAll(
        viewModel.leasingRepository.getLeasing((it as LeasingParams).id).map<LeasingItem, Resource<LeasingItem>> {
            Resource.SuccessResource(it)
        }.onStart<Resource<LeasingItem>> {
            emit(Resource.LoadingResource())
        }.catch<Resource<LeasingItem>> {
            viewModel.errorReporter().report(it)
            emit(Resource.ErrorResource(it))
        }
    )
}
