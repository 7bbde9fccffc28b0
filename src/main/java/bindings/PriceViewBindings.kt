package bindings

import android.view.View
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView

// The children of the vertical price views' layouts, which the views look up themselves and hand
// in, in the order of these constructors.

class RegularPriceBinding(
    val root: View,
    val priceType: MaterialTextView,
    val priceUnitName: MaterialTextView,
    val priceValue: MaterialTextView,
    val priceValuePerUnit: MaterialTextView,
    val priceValuePerUnitName: MaterialTextView,
)

class PromoPriceBinding(
    val root: View,
    val priceType: MaterialTextView,
    val priceUnitName: MaterialTextView,
    val priceValue: MaterialTextView,
    val priceValuePerUnit: MaterialTextView,
    val priceValuePerUnitName: MaterialTextView,
)

/** The conditional-discount price view's children. */
class BottomContentViewBinding(
    val root: View,
    val normalPriceUnitName: MaterialTextView,
    val normalPriceValue: MaterialTextView,
    val priceType: MaterialTextView,
    val priceUnitName: MaterialTextView,
    val priceValue: MaterialTextView,
    val priceValuePerUnit: MaterialTextView,
    val priceValuePerUnitName: MaterialTextView,
    val promoValue: MaterialTextView,
)

/** The loyalty-card price view's children. */
class CheckoutDeliveryMethodViewBinding(
    val root: View,
    val normalPriceUnitName: MaterialTextView,
    val normalPriceValue: MaterialTextView,
    val priceType: MaterialTextView,
    val priceUnitName: MaterialTextView,
    val priceValue: MaterialTextView,
    val priceValuePerUnit: MaterialTextView,
    val priceValuePerUnitName: MaterialTextView,
    val savePercentage: MaterialTextView,
    val saveValue: MaterialTextView,
    val smartNetIcon: ImageView,
)
