package com.raldarel.android.product.ui.product

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.core.ui.model.navigation.ProductSource

/**
 * The product screen's navigation arguments (Safe Args form, written by hand), as the global
 * action to the product hands them: the product, its variant (0: the default one) and the source.
 */
data class ProductFragmentArgs(
    val productId: Long,
    val variantId: Long = 0L,
    val source: ProductSource = ProductSource.PRODUCT,
    val categoryId: Long = 0L,
) : NavArgs {

    fun toBundle(): Bundle = bundleOf("productId" to productId, "variantId" to variantId, "source" to source.name, "categoryId" to categoryId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs = ProductFragmentArgs(
            bundle.getLong("productId"),
            bundle.getLong("variantId"),
            bundle.getString("source")?.let(ProductSource::valueOf) ?: ProductSource.PRODUCT,
            bundle.getLong("categoryId"),
        )

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): ProductFragmentArgs = ProductFragmentArgs(
            handle.get<Long>("productId") ?: 0L,
            handle.get<Long>("variantId") ?: 0L,
            handle.get<String>("source")?.let(ProductSource::valueOf) ?: ProductSource.PRODUCT,
            handle.get<Long>("categoryId") ?: 0L,
        )
    }
}
