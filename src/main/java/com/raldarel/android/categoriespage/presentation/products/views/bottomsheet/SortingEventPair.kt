/*
 * Builds the (query, sort option) pair that FilterValueCollector accepts.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import model.SortingOption

internal fun sortingEventPair(query: String, sortOption: SortingOption?) = query to sortOption
