package com.raldarel.android.product.ui.gallery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** The gallery's navigation (Safe Args form, written by hand). */
object GalleryFragmentDirections {
    fun navigateBack(): NavDirections = ActionOnlyNavDirections(R.id.navigateBack)
}
