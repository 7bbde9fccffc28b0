/*
 * Four indicator styles, each holding the drawable resource id to draw: selected and unselected
 * variants in circle and triangle shapes.
 */
package com.raldarel.android.core.views.carousell.model

import androidx.annotation.DrawableRes
import com.raldarel.android.senukai.R

enum class DotIndicator(@DrawableRes val resource: Int) {
    SELECTED_CIRCLE_DOT(R.drawable.ic_selected_black_circle),
    UNSELECTED_CIRCLE_DOT(R.drawable.ic_unselected_grey_circle),
    SELECTED_TRIANGLE_DOT(R.drawable.ic_selected_black_triangle),
    UNSELECTED_TRIANGLE_DOT(R.drawable.ic_unselected_grey_triangle);
}
