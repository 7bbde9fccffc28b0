/*
 * Pairs the compared product list with the screen type, passing a null screen type through
 * unchanged.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.ui.comparison.ComparisonScreenType
import comparisonproducts.ComparisonProduct

internal fun pairWithScreenType(
    compared: List<ComparisonProduct>,
    ct: ComparisonScreenType?
) = compared to ct
