/*
 * A divider row. SeparatorRow is a singleton marker, and SeparatorDelegate draws it as a
 * full-width View with the divider drawable.
 */
package delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R

/** A line between the review's groups of rows. */
object SeparatorRow

/**
 * Every separator is the same object, so binding has nothing to read.
 */
class SeparatorDelegate : adapters.DelegateAdapter<SeparatorRow, RecyclerView.ViewHolder>(SeparatorRow::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        View(parent.context).apply {
            setBackgroundResource(R.drawable.divider)
            // The height of 2 is raw pixels, not dp.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2)
        },
    ) {}

    override fun onBindViewHolder(item: SeparatorRow, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}
