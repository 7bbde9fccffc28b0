package com.raldarel.android.frontpage.ui.model.navigation

/** How a product list opened from the home screen is chosen. */
sealed class ProductsOpenData {
    data class BySlug(val slug: String, val brand: String?) : ProductsOpenData()
    data class ById(val id: Long) : ProductsOpenData()
    data class ByCode(val code: String) : ProductsOpenData()
    data class ByName(val name: String, val brand: String?) : ProductsOpenData()
}
