/*
 * Passes the optional address id and the request to the interactor's updateShippingAddress and
 * emits the Address it returns as the flow's only value.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.FlowCollector
import remote.AddressRequest
import model.Address

internal class InsertOrUpdateShippingAddressFlow(
    private val interactor: UserAddressInteractorImpl,
    private val addressId: Long?,
    private val request: AddressRequest,
) : suspend (FlowCollector<Address>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Address>) {
        collector.emit(interactor.updateShippingAddress(addressId, request))
    }
}
