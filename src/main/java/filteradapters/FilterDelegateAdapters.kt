package filteradapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import filtervalues.FilterValue
import filtervalues.FilterValueState
import filtervalues.OptionsFilterItem

/**
 * A filter group of the filter sheet: its title opens and closes it ([onFilterOpened], by the
 * title, as the range row does), and while
 * open it lists its values, each chosen or not; how a tap on a value is handed on is the kind's.
 */
abstract class OptionsFilterDelegateAdapter(
    private val kind: OptionsFilterItem.Kind,
    private val onFilterOpened: (String, Boolean) -> Unit,
) : adapters.DelegateAdapter<OptionsFilterItem, RecyclerView.ViewHolder>(OptionsFilterItem::class.java) {

    override fun isForItem(item: Any?): Boolean = item is OptionsFilterItem && item.kind == kind

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter_options, parent, false),
        ) {}

    override fun onBindViewHolder(item: OptionsFilterItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.filterOptionsTitle).apply {
            text = item.title
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (item.isExpanded) R.drawable.ic_caret_up_20_bunker else R.drawable.ic_caret_down_20_bunker, 0,
            )
            setOnClickListener { onFilterOpened(item.title, !item.isExpanded) }
        }
        val values = view.findViewById<LinearLayout>(R.id.filterOptionsValues)
        values.removeAllViews()
        if (!item.isExpanded) return
        shown(item).forEach { option ->
            values.addView(CheckBox(view.context).apply {
                text = option.count?.let { "${option.title} ($it)" } ?: option.title
                isChecked = option.isSelected
                setOnClickListener { onValueClick(item, option, !option.isSelected) }
                decorate(this, option, viewHolder)
            })
        }
        more(item, values)?.let { values.addView(it) }
    }

    /** Shows what the kind shows of a value beside its title. */
    protected open fun decorate(box: CheckBox, option: FilterValueState, holder: RecyclerView.ViewHolder) = Unit

    /** The values the open group lists. */
    protected open fun shown(item: OptionsFilterItem): List<FilterValueState> = item.options

    /** A row below the values, if the kind has one. */
    protected open fun more(item: OptionsFilterItem, values: LinearLayout): TextView? = null

    protected abstract fun onValueClick(item: OptionsFilterItem, option: FilterValueState, select: Boolean)

    /** The group's values with only [option] chosen, or none when it is unchosen. */
    protected fun single(item: OptionsFilterItem, option: FilterValueState, select: Boolean) =
        item.options.map { it.copy(isSelected = select && it.value == option.value) }
}

/** Values chosen one by one, each on its own. */
class CheckboxFilterDelegateAdapter(
    onFilterOpened: (String, Boolean) -> Unit,
    private val onFilterClicked: (String, String, Boolean) -> Unit,
) : OptionsFilterDelegateAdapter(OptionsFilterItem.Kind.CHECKBOX, onFilterOpened) {
    override fun onValueClick(item: OptionsFilterItem, option: FilterValueState, select: Boolean) =
        onFilterClicked(item.key, option.value, select)
}

/** A group of which one value is chosen at a time. */
class MultiSelectFilterDelegateAdapter(
    onFilterOpened: (String, Boolean) -> Unit,
    private val onFilterValuesChanged: (String, List<FilterValueState>) -> Unit,
) : OptionsFilterDelegateAdapter(OptionsFilterItem.Kind.MULTI_SELECT, onFilterOpened) {
    override fun onValueClick(item: OptionsFilterItem, option: FilterValueState, select: Boolean) =
        onFilterValuesChanged(item.key, single(item, option, select))
}

/** A list of which one value is chosen at a time, such as the sort. */
class ListFilterDelegateAdapter(
    onFilterOpened: (String, Boolean) -> Unit,
    private val onFilterValuesChanged: (String, List<FilterValueState>) -> Unit,
) : OptionsFilterDelegateAdapter(OptionsFilterItem.Kind.LIST, onFilterOpened) {
    override fun onValueClick(item: OptionsFilterItem, option: FilterValueState, select: Boolean) =
        onFilterValuesChanged(item.key, single(item, option, select))
}

/** Values chosen one by one, the first few shown until "show more". */
class ShowMoreFilterDelegateAdapter(
    onFilterOpened: (String, Boolean) -> Unit,
    private val onShowMoreClicked: (String, Boolean) -> Unit,
    private val onFilterClicked: (String, String, Boolean) -> Unit,
) : OptionsFilterDelegateAdapter(OptionsFilterItem.Kind.SHOW_MORE, onFilterOpened) {

    override fun shown(item: OptionsFilterItem) = if (item.showMore) item.options else item.options.take(SHOWN)

    override fun more(item: OptionsFilterItem, values: LinearLayout): TextView? =
        if (item.options.size <= SHOWN) null else TextView(values.context).apply {
            setText(if (item.showMore) R.string.catalog_show_less else R.string.catalog_show_more)
            setOnClickListener { onShowMoreClicked(item.title, !item.showMore) }
        }

    override fun onValueClick(item: OptionsFilterItem, option: FilterValueState, select: Boolean) =
        onFilterClicked(item.key, option.value, select)

    private companion object {
        const val SHOWN = 5
    }
}

/** A filter whose value replaces the one it had, such as a toggle. */
class OtherFilterDelegateAdapter(
    onFilterOpened: (String, Boolean) -> Unit,
    private val onFilterValuesChanged: (List<FilterValue>) -> Unit,
) : OptionsFilterDelegateAdapter(OptionsFilterItem.Kind.OTHER, onFilterOpened) {
    override fun onValueClick(item: OptionsFilterItem, option: FilterValueState, select: Boolean) =
        onFilterValuesChanged(listOf(FilterValue(item.key, option.value)))
}
