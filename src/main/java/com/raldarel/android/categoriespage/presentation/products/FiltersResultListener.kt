/*
 * Receives the filter sheet's fragment result and forwards the filter list it carries to the
 * callback given at construction. A result with no parcelable under "result" is ignored.
 */
package com.raldarel.android.categoriespage.presentation.products

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import com.raldarel.android.core.ui.model.FilterParameter
import utils.BundleUtils

/** Hands the filters that the filter sheet sends back ("result") to [onFiltersChange]. */
class FiltersResultListener(private val onFiltersChange: (List<FilterParameter>) -> Unit) : FragmentResultListener {
    /**
     * requestKey is not checked, so every result this listener is registered for is read the same
     * way.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        BundleUtils.getParcelable(result, CategoryFiltersNavigationData::class.java, "result")
            ?.let { onFiltersChange(it.filters) }
    }
}
