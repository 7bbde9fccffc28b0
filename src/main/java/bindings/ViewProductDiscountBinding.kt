package bindings

import android.view.View
import com.google.android.material.textview.MaterialTextView

/** The discount strip's children, which ProductDiscountView looks up and hands in. */
class ViewProductDiscountBinding(
    val root: View,
    val codeLabel: MaterialTextView,
    val discountValue: MaterialTextView,
    val infoLabel: MaterialTextView,
)
