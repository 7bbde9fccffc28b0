/*
 * Returns the request unchanged; the session state and the list arguments are not read.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.domain.session.SessionState
import productparams.ProductRequest

class ProductItemCombiner {

    fun combine(session: SessionState, list: List<*>, item: ProductRequest): ProductRequest = item
}
