/*
 * Price views for each kind of price, built on one base. BaseRegularPriceView.setPrice fills the
 * label, value, unit and per-unit value. Each subclass calls it first and then adds its own parts:
 * the promo colour, the loyalty saving, or the discount text. Subclasses supply the text views, so
 * their layouts stay their own. All amounts are formatted through euro into one string resource.
 */
package priceviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.core.domain.models.product.PriceType
import com.raldarel.android.senukai.R
import formatting.formatPrice
import java.math.BigDecimal
import java.math.RoundingMode
import productlist.ProductPrice

/** A price of one kind: its label, value and unit, and the value per measure unit when given. */
abstract class BaseRegularPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    abstract val priceTypeTextView: MaterialTextView
    abstract val priceUnitNameTextView: MaterialTextView
    abstract val priceValuePerUnitNameTextView: MaterialTextView
    abstract val priceValuePerUnitTextView: MaterialTextView
    abstract val priceValueTextView: MaterialTextView

    open fun setPrice(price: ProductPrice) {
        // The when has no else and covers every PriceType, so a new type fails to compile until it
        // gets a label. Green and sell-out share the promo label.
        priceTypeTextView.setText(
            when (price.type) {
                PriceType.REGULAR -> R.string.price_type_regular
                PriceType.GREEN, PriceType.SELLOUT -> R.string.price_type_promo
                PriceType.LOYALTY -> R.string.price_type_loyalty
                PriceType.CONDITIONAL_DISCOUNT -> R.string.price_type_conditional_discount
            }
        )
        priceValueTextView.text = euro(price.value)
        // A unit of kg shows as / kg. A null unit clears the text, so a reused view keeps no stale
        // unit.
        priceUnitNameTextView.text = price.unit?.let { "/ $it" }.orEmpty()
        val perUnit = price.perUnitValue
        // Both per-unit views are shown or hidden together, based only on perUnitValue, whatever
        // perUnitName holds.
        priceValuePerUnitTextView.isVisible = perUnit != null
        priceValuePerUnitNameTextView.isVisible = perUnit != null
        priceValuePerUnitTextView.text = perUnit?.let(::euro)
        priceValuePerUnitNameTextView.text = price.perUnitName?.let { "/ $it" }
    }

    protected fun euro(value: BigDecimal): String = context.getString(R.string.price_euro_text_from_text, value.formatPrice())
}

/** A promotional price (green or sell-out). */
abstract class BasePromoPriceView(context: Context, attrs: AttributeSet?) : BaseRegularPriceView(context, attrs) {

    override fun setPrice(price: ProductPrice) {
        super.setPrice(price)
        // Green gets the green colour and every other type the promo colour. The colour is set on
        // every bind, so a reused view never keeps the wrong one.
        priceValueTextView.setTextColor(context.getColor(if (price.type == PriceType.GREEN) R.color.price_green else R.color.price_promo))
    }
}

/** The loyalty card's price, beside the normal price and what the card saves. */
abstract class BaseSmartNetPriceView(context: Context, attrs: AttributeSet?) : BaseRegularPriceView(context, attrs) {

    abstract val normalPriceUnitNameTextView: MaterialTextView
    abstract val normalPriceValueTextView: MaterialTextView
    abstract val savePercentageTextView: MaterialTextView
    abstract val saveValueTextView: MaterialTextView
    abstract val smartNetIconImageView: ImageView

    override fun setPrice(price: ProductPrice) {
        super.setPrice(price)
        // Without a normal value, the normal price equals the price, so the saving comes out as 0.
        val normal = price.normalValue ?: price.value
        normalPriceValueTextView.text = euro(normal)
        // Copies the unit text the base just set, so the normal price shows the same unit suffix.
        normalPriceUnitNameTextView.text = priceUnitNameTextView.text
        val saved = normal.subtract(price.value)
        saveValueTextView.text = euro(saved)
        // The percentage is saved × 100 / normal, rounded half up to a whole number. For example,
        // normal 20.00 and price 15.00 give saved 5.00, then 500 / 20 = 25, shown as -25 %. A zero
        // normal price leaves the text empty and avoids dividing by zero.
        savePercentageTextView.text = if (normal.signum() == 0) "" else
            "-" + saved.multiply(BigDecimal(100)).divide(normal, 0, RoundingMode.HALF_UP).toPlainString() + " %"
        // Set visible on every bind; nothing in these classes hides it.
        smartNetIconImageView.isVisible = true
    }
}

/** A price with a conditional discount: the normal price and the discount's promotion. */
abstract class BaseConditionalDiscountPriceView(context: Context, attrs: AttributeSet?) : BaseRegularPriceView(context, attrs) {

    abstract val normalPriceUnitNameTextView: MaterialTextView
    abstract val normalPriceValueTextView: MaterialTextView
    abstract val promoValueTextView: MaterialTextView

    override fun setPrice(price: ProductPrice) {
        super.setPrice(price)
        // Falls back to the price itself when there is no normal value. A null promo text clears
        // the view.
        normalPriceValueTextView.text = euro(price.normalValue ?: price.value)
        normalPriceUnitNameTextView.text = priceUnitNameTextView.text
        promoValueTextView.text = price.promoValue.orEmpty()
    }
}
