/*
 * Builds a row of equal-width buttons, one per tab returned by getTabViews, on a rounded
 * background. Each buildTabs call discards the previous buttons and creates new ones, and a click
 * passes that button's tab to onTabSelected.
 */
package com.raldarel.android.product.ui.leasing.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.raldarel.android.senukai.R
import tabs.TabsLayout
import extensions.dpToPx

class LeasingTabs(context: Context, attrs: AttributeSet?) : TabsLayout(context, attrs, 0) {

    init {
        background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_alabaster_8dp)
    }

    override fun buildTabs() {
        // Clearing first stops repeated builds from stacking duplicate buttons.
        removeAllViews()
        getTabViews().forEach { tabView ->
            val button = MaterialButton(context).apply {
                id = View.generateViewId()
                text = tabView.title
                setTextAppearance(R.style.SenukaiMediumTextAppearance)
                setTextColor(context.getColor(R.color.black))

                // Only the selected tab keeps a white-tinted fill, while the other tabs lose their
                // background and show the container behind them.
                if (tabView.selected) {
                    context.getColorStateList(R.color.white)
                        .also { tint ->
                            backgroundTintList = tint
                        }
                } else {
                    background = null
                }

                cornerRadius = dpToPx(8)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        4f,
                        Resources.getSystem().displayMetrics
                    ), 1f
                )
                // Zeroing the minimum height and vertical insets lets the button fit the row's
                // height exactly.
                minHeight = 0
                insetTop = 0
                insetBottom = 0
                isAllCaps = false

                setOnClickListener { onTabSelected(tabView) }
            }

            // A zero width with weight 1 splits the space evenly, so three tabs each take a third
            // of the width left after margins.
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).also { params ->
                params.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
                params.weight = 1f

                addView(button, params)
            }
        }
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
