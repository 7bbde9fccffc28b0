/*
 * Deletes one address through the interactor's service and emits the returned Result<Unit> as the
 * flow's only value, without unwrapping it.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteShippingAddressFlow(
    private val interactor: UserAddressInteractorImpl,
    private val addressId: Long,
) : suspend (FlowCollector<Result<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Unit>>) {
        collector.emit(interactor.service.delete(addressId))
    }
}
