package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Tabs in a row: [edgeOffset] before the first and after the last, half of it between them. */
class TabSpacingDecoration(private val edgeOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) edgeOffset else edgeOffset / 4
        outRect.right = if (position == state.itemCount - 1) edgeOffset else edgeOffset / 4
    }
}
