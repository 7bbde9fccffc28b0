/*
 * Reloads addresses on every trigger emission, emitting Loading first and turning a failure into a
 * ShowError change.
 */
package com.raldarel.android.checkout.common.ui.profiles

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
internal fun ShippingAddressViewModel.itemsFlow(trigger: Flow<Unit>): Flow<ShippingAddressChange> =
    trigger
        .flatMapLatest {
            toAddressItems(addresses())
                .onStart {
                    emitLoading()
                }
                .catch { error ->
                    handleItemsError(this, error)
                }
        }
