/*
 * Maps each address emitted upstream into a ParamsReady intent that opens the contact form for
 * that address, keeping the current view type.
 */
package com.raldarel.android.core.ui.address

import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ls.Address

fun Flow<Address>.toParamsReady(viewModel: ContactDetailsViewModel): Flow<ContactDetailsIntent> =
    map { address ->
        viewModel.refreshTrigger.channel.trySend(Unit)
        
        val params = viewModel.params
        val updatedParams = ContactDetailsParams(
            viewType = params.viewType,
            addressId = address.id
        )
        
        ContactDetailsIntent.ParamsReady(
            params = updatedParams,
            isPersonal = params.viewType == ContactDetailsViewType.PERSONAL,
            hasAddressId = params.addressId != null
        )
    }
