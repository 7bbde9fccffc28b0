package common

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import com.raldarel.android.senukai.R

/** From a product list to its sort sheet, written by hand in the form of a Safe Args class. */
data class OpenCategoryFiltersDirections(val navigationData: CategoryFiltersNavigationData) : NavDirections {
    override val actionId: Int get() = R.id.actionProductsToSort
    override val arguments: Bundle get() = Bundle().apply { putParcelable("navigationData", navigationData) }
}

/** From a product list to its filter sheet, written by hand in the form of a Safe Args class. */
data class OpenNavigateDirections(val navigationData: CategoryFiltersNavigationData) : NavDirections {
    override val actionId: Int get() = R.id.actionProductsToFilter
    override val arguments: Bundle get() = Bundle().apply { putParcelable("navigationData", navigationData) }
}
