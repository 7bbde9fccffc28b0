/*
 * Builds the edit menu from the screen arguments and emits it once as MenuLoaded, which the
 * reducer stores as the state's menuItems.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import com.raldarel.android.wishlist.presentation.models.WishlistProductEditMenuType
import kotlinx.coroutines.flow.FlowCollector
import menumodels.WishlistProductEditMenuItem

internal suspend fun FlowCollector<WishlistProductEditEvent>.menuData(
    viewModel: WishlistProductEditViewModel
) {
    val menuItems = buildList {
        // The order is fixed: ADD_TO_CART only for sellable products, then SHARE and REMOVE
        // always, so an unsellable product gives [SHARE, REMOVE].
        if (viewModel.arguments.isProductSellable) {
            add(WishlistProductEditMenuItem(WishlistProductEditMenuType.ADD_TO_CART))
        }
        add(WishlistProductEditMenuItem(WishlistProductEditMenuType.SHARE))
        add(WishlistProductEditMenuItem(WishlistProductEditMenuType.REMOVE))
    }
    emit(
        WishlistProductEditEvent.MenuLoaded(
            menuItems = menuItems
        )
    )
}
