/*
 * Marks an address as the default through the interactor's service, then emits Unit once.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateDefaultAddressFlow(
    private val interactor: UserAddressInteractorImpl,
    private val addressId: Long,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        interactor.service.setDefaultAddress(addressId)
        // The emit comes after the service call, so collectors receive it only once that call has
        // returned.
        collector.emit(Unit)
    }
}
