/*
 * Hands each IllegalArgumentException it is called with to onError on the holder's outer
 * reference, so it can serve as a function.
 */
package com.raldarel.android.categoriespage.presentation.dynamicfilters.adapters

internal class ColorCategoryFilterErrorHandler(
    private val holder: ColorCategoryFilterDelegateAdapter.ColorCategoryFilterViewHolder
) : Function1<IllegalArgumentException, Unit> {

    override fun invoke(e: IllegalArgumentException) {
        holder.outer.onError(e)
    }
}
