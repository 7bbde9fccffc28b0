package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentArguments
import com.raldarel.android.categoriespage.presentation.products.models.navigation.InterimCategoryNavData
import com.raldarel.android.senukai.R

/** To the product list, written by hand in the form of a Safe Args class. */
data class ProductsDirections(val args: ProductsFragmentArguments) : NavDirections {
    override val actionId: Int get() = R.id.actionGlobalToProducts
    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}

/** To an interim category, written by hand in the form of a Safe Args class. */
data class InterimCategoryDirections(val args: InterimCategoryNavData) : NavDirections {
    override val actionId: Int get() = R.id.actionGlobalToInterimCategories
    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}

/** How a list block lays out its products: 0 a horizontal row. */
data class ListBlockConfig(val layout: Int)
