package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows the column [position] first, as the other rows of the table do. */
fun RecyclerView.applyScrollPosition(position: Int) {
    (layoutManager as? LinearLayoutManager)?.takeIf { it.findFirstVisibleItemPosition() != position }
        ?.scrollToPositionWithOffset(position, 0)
}
