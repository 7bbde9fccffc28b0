package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around a horizontal list's rows: [edge] before the first and after the last, [between] between them. */
class SpacingItemDecoration(
    private val edge: Int,
    private val between: Int,
    private val top: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(if (position == 0) edge else between / 2, top, if (position == last) edge else between / 2, bottom)
    }
}
