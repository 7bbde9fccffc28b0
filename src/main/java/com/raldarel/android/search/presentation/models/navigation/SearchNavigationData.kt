package com.raldarel.android.search.presentation.models.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data passed when navigating to search.
 *
 * @property searchQuery query to search for a product
 */
@Parcelize
data class SearchNavigationData(
    val searchQuery: String?
) : Parcelable
