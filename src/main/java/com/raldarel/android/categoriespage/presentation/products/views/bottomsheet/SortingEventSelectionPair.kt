/*
 * Pairs the chosen FilterValue with the sort options list, leaving both unchanged.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import filtervalues.FilterValue

internal fun sortingEventSelectionPair(
    selection: FilterValue,
    sortOptions: List<*>,
) = selection to sortOptions
