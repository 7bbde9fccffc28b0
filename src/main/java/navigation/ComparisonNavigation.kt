package navigation

import com.raldarel.android.core.ui.model.navigation.ProductSource

/** Where the comparison leads. */
sealed class ComparisonDestination {
    data class ProductDetails(val productId: Long, val source: ProductSource) : ComparisonDestination()
}

/** The comparison's request to go somewhere. */
sealed class ComparisonAction {
    data class Navigate(val destination: ComparisonDestination) : ComparisonAction()
}
