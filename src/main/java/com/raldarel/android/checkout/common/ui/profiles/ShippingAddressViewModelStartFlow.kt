/*
 * Cold flow that emits a single Unit to each collector, then completes.
 */
package com.raldarel.android.checkout.common.ui.profiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ShippingAddressViewModel.startTrigger(): Flow<Unit> = flow { emit(Unit) }
