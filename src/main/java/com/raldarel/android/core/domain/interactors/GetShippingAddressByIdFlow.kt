/*
 * Emits a single optional address. A null id emits null without calling the service; otherwise the
 * fetched address is mapped and emitted.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.FlowCollector
import model.Address
import mapper.AddressMapper

internal class GetShippingAddressByIdFlow(
    private val shippingAddressId: Long?,
    private val interactor: UserAddressInteractorImpl,
) : suspend (FlowCollector<Address?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Address?>) {
        collector.emit(shippingAddressId?.let { AddressMapper.toAddress(interactor.service.getAddress(it)) })
    }
}
