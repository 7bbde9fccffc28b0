/*
 * Supplies a cold flow that emits a single Unit and then completes, once for each collection.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ProductsViewModelTotalCountTrigger internal constructor() {

    fun flow(): Flow<Unit> {
        return (flow { emit(Unit) })
    }
}
