/*
 * Maps each emitted value, whatever its content, to a leasing navigation state carrying the id
 * read from viewModel.leasingParams at emit time; the cast throws if that value is not a
 * LeasingParams.
 */
package com.raldarel.android.product.ui.product

import productparams.LeasingParams
import kotlinx.coroutines.flow.FlowCollector

public class LeasingClicksMapper<T>(
    private val upstream: FlowCollector<ProductState.Navigation>,
    private val viewModel: ProductViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        upstream.emit(
            ProductState.Navigation(
                ProductNavigation.Leasing(
                    (viewModel.leasingParams.value as LeasingParams).id
                )
            )
        )
    }

}
