package model

import androidx.recyclerview.widget.DiffUtil
import infoitems.InfoItem

/** An info page as the pager shows it: the page and the top margin that lines its text up with the tallest page's. */
data class OnboardingItemUi(val item: InfoItem, val topMargin: Int)

class OnboardingItemDiffCallback : DiffUtil.ItemCallback<OnboardingItemUi>() {
    override fun areItemsTheSame(oldItem: OnboardingItemUi, newItem: OnboardingItemUi) = oldItem.item == newItem.item

    override fun areContentsTheSame(oldItem: OnboardingItemUi, newItem: OnboardingItemUi) = oldItem == newItem
}
