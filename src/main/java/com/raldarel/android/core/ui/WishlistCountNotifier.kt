/*
 * Posts a WishlistCountChanged cart event carrying the given count to the view model's wishlist
 * events.
 */
package com.raldarel.android.core.ui

import events.CartEvents
import com.raldarel.android.core.base.viewmodel.post

internal class WishlistCountNotifier(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(cnt: Int) {
        viewModel.wishlistEvents.post(CartEvents.WishlistCountChanged(cnt))
    }
}
