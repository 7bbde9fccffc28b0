/*
 * Sort options shown as radio buttons. Each SortingOption is bound into item_sorting_option, whose
 * root view is the RadioButton itself, and a tap reports the option's value.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import model.SortingOption

/** A sort of the sort sheet; tapping it hands its value to [onClick]. */
class SortingOptionDelegate(private val onClick: (String) -> Unit) :
    adapters.DelegateAdapter<SortingOption, RecyclerView.ViewHolder>(SortingOption::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sorting_option, parent, false),
        ) {}

    override fun onBindViewHolder(item: SortingOption, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as RadioButton).apply {
            text = item.title
            // The checked state is taken from the item on every bind, so a reused button does not
            // keep an old check.
            isChecked = item.selected
            // Passes the option's value, not its title.
            setOnClickListener { onClick(item.value) }
        }
    }
}
