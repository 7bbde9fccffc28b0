/*
 * Draws a row of equal-width pill buttons, one per tab, on a rounded background. The TabSwitcher
 * base supplies tabViews and selectTab, and renderTabs rebuilds every button from tabViews each
 * time it runs. The selected tab gets a white fill and the others no background. With the two tabs
 * the profile stores screen sets, list and map, each button gets half of the row width after its
 * 4dp margins.
 */
package com.raldarel.android.profile.presentation.stores

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import tabs.TabSwitcher
import com.google.android.material.button.MaterialButton
import com.raldarel.android.senukai.R
import utils.dp

internal class StoreTabSwitcher(
    context: Context,
    attrs: AttributeSet?
) : TabSwitcher(context, attrs, 0) {

    companion object {

        const val DEFAULT_TAB_INDEX = 0
    }

    //----------------------------------------------------------------------------------------------
    // Lifecycle
    //----------------------------------------------------------------------------------------------

    init {
        val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.rounded_corners_alabaster_8dp)
        background = backgroundDrawable
    }

    //----------------------------------------------------------------------------------------------
    // Rendering
    //----------------------------------------------------------------------------------------------

    override fun renderTabs() {
        // Old buttons are removed first so a re-render does not duplicate tabs.
        removeAllViews()

        tabViews.forEach { tabView ->

            val children = MaterialButton(context, null).also { view ->

                view.id = View.generateViewId()
                view.text = tabView.title
                view.setTextAppearance(R.style.SenukaiMediumTextAppearance)

                view.setTextColor(view.context.getColor(R.color.black))
                if (tabView.isSelected) {
                    view.backgroundTintList = view.context.getColorStateList(R.color.white)
                } else {
                    // Unselected tabs drop their background entirely, so only the switcher's own
                    // rounded background shows behind them.
                    view.background = null
                }
                view.cornerRadius = 8.dp

                view.gravity = Gravity.CENTER
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                // Adds 4sp of extra line spacing, converted with the system display metrics, with
                // the multiplier left at 1.
                view.setLineSpacing(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, Resources.getSystem().displayMetrics),
                    1f
                )

                // This drops MaterialButton's default minimum height and vertical insets so the
                // 28dp layout height is the height actually drawn.
                view.minHeight = 0
                view.insetTop = 0
                view.insetBottom = 0
                view.isAllCaps = false

                view.setOnClickListener { selectTab(tabView) }
                view.isEnabled = true
            }

            // A zero width with a weight of 1 makes every tab share the row width equally; for
            // example, two tabs each take half of it.
            addView(children, LinearLayout.LayoutParams(0, 28.dp).apply {
                setMargins(4.dp, 4.dp, 4.dp, 4.dp)
                weight = 1f
            })
        }
    }
}
