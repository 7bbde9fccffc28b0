/*
 * Shows exactly one of four price views, chosen by the price's type, and fills only that one. The
 * other three are hidden, and a null price hides all four. The views come from the subclass.
 */
package priceviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.raldarel.android.core.domain.models.product.PriceType
import productlist.ProductPrice
import priceviews.BaseConditionalDiscountPriceView
import priceviews.BasePromoPriceView
import priceviews.BaseRegularPriceView
import priceviews.BaseSmartNetPriceView

/** A product's price: the one of its four views that fits the price's type; none without a price. */
abstract class BaseProductPriceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    abstract val conditionalDiscountPriceView: BaseConditionalDiscountPriceView
    abstract val promoPriceView: BasePromoPriceView
    abstract val regularPriceView: BaseRegularPriceView
    abstract val smartNetPriceView: BaseSmartNetPriceView

    fun setProductPrice(price: ProductPrice?) {
        val shown = when (price?.type) {
            null -> null
            PriceType.REGULAR -> regularPriceView
            PriceType.GREEN, PriceType.SELLOUT -> promoPriceView
            PriceType.LOYALTY -> smartNetPriceView
            PriceType.CONDITIONAL_DISCOUNT -> conditionalDiscountPriceView
        }
        // Compared by identity. For example, LOYALTY keeps smartNetPriceView visible and hides the
        // other three. With a null price, shown is null and no view matches.
        listOf(conditionalDiscountPriceView, promoPriceView, regularPriceView, smartNetPriceView).forEach {
            it.isVisible = it === shown
        }
        // Only the visible view is filled. Hidden views keep whatever they showed before.
        if (price != null) shown?.setPrice(price)
    }
}
