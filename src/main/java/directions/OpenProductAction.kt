package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.product.ui.product.ProductFragmentArgs
import com.raldarel.android.product.ui.product.navigation.ProductNavigationData
import com.raldarel.android.senukai.R

/** To a product's page, written by hand in the form of a Safe Args class. */
data class OpenProductAction(val data: ProductNavigationData) : NavDirections {
    override val actionId: Int get() = R.id.actionGlobalToProduct
    override val arguments: Bundle
        get() = ProductFragmentArgs(data.productId, source = data.source, categoryId = data.categoryId).toBundle()
}
