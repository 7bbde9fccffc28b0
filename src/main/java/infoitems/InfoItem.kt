package infoitems

import androidx.annotation.DrawableRes

/** One page of the onboarding's info pager. */
data class InfoItem(
    val title: String,
    val description: String,
    @DrawableRes val iconContent: Int,
) {
    val subtitle: String get() = description
}
