/*
 * On each vertical scroll, reads the comparison view model's current scroll position and applies
 * it to the first nested RecyclerView in each attached row.
 */
package comparisonscroll

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.comparison.presentation.screens.ComparisonFragment
import scroll.applyScrollPosition

/** As the comparison table scrolls, the rows that come into view show the column the others show. */
class ScrollListener(private val fragment: ComparisonFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A purely horizontal move leaves the rows as they are.
        if (dy == 0) return
        val position = fragment.viewModel.scrollPositions.value
        for (index in 0 until recyclerView.childCount) columns(recyclerView.getChildAt(index))?.applyScrollPosition(position)
    }

    /**
     * Searches depth-first: a RecyclerView row is returned itself, otherwise the first match among
     * its children is used, and a plain view gives null.
     */
    private fun columns(row: View): RecyclerView? = when (row) {
        is RecyclerView -> row
        is ViewGroup -> (0 until row.childCount).firstNotNullOfOrNull { columns(row.getChildAt(it)) }
        else -> null
    }
}
