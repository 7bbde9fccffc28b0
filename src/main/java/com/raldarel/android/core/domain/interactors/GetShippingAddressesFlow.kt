/*
 * Fetches every address from the interactor's service, maps each to a domain Address in the same
 * order, and emits the unfiltered list once.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.FlowCollector
import model.Address
import mapper.AddressMapper

internal class GetShippingAddressesFlow(
    private val interactor: UserAddressInteractorImpl,
) : suspend (FlowCollector<List<Address>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Address>>) {
        collector.emit(interactor.service.getAddresses().map { AddressMapper.toAddress(it) })
    }
}
