/*
 * Binds each TabItem into an inflated ItemTermsTabBinding that shows its name and marks it if
 * selected, and reports taps by the tab's index. The adapter never changes selection itself. For
 * the highlight to move, the owner must supply items with new isSelected values.
 */
package sheets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.DelegateAdapter
import com.raldarel.android.core.databinding.ItemTermsTabBinding
import tabs.TabItem

/**
 * A tab of the terms sheet's tab row; a tap selects the tab.
 */
class ComparisonHeaderGroupDelegateAdapter(
    private val onTabClicked: (Int) -> Unit,
) : DelegateAdapter<TabItem, RecyclerView.ViewHolder>(TabItem::class.java) {

    class TabViewHolder(val binding: ItemTermsTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TabViewHolder(ItemTermsTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: TabItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        with((viewHolder as TabViewHolder).binding) {
            tabTitleTv.text = item.name
            root.isSelected = item.isSelected
            // INVISIBLE, unlike GONE, keeps the indicator's space, so a tab's size does not change
            // when the selection moves.
            tabIndicator.visibility = if (item.isSelected) android.view.View.VISIBLE else android.view.View.INVISIBLE
            root.setOnClickListener { onTabClicked(item.index) }
        }
    }
}
