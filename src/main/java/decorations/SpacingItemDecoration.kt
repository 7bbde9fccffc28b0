package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around a list's items: [gap] at their sides, [heightGap] between rows of [itemsInRow], [top] above the first row. */
class SpacingItemDecoration(
    private val gap: Int = 0,
    private val heightGap: Int = 0,
    private val itemsInRow: Int = 1,
    private val top: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val firstRow = parent.getChildAdapterPosition(view) < itemsInRow
        outRect.set(gap, if (firstRow) top else heightGap, gap, 0)
    }
}
