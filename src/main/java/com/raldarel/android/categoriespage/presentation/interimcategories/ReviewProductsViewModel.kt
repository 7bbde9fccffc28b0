package com.raldarel.android.categoriespage.presentation.interimcategories

import com.raldarel.android.core.ui.model.promo.PromoDisclaimerItemModel

/** Where the interim categories screen goes next. */
sealed class ReviewProductsViewModel {

    /** The product list of the category [categoryId] (of the promotion [productId], when one is set). */
    data class DismissEvent(val productId: Long?, val categoryId: Long) : ReviewProductsViewModel()

    /** A product's page. */
    data class ErrorEvent(
        val productId: Long,
        val categoryId: Long?,
        val promoDisclaimer: PromoDisclaimerItemModel?,
    ) : ReviewProductsViewModel()
}
