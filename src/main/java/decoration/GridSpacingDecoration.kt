package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery strip's spacing: [edgeSpacing] before the first and after the last thumbnail,
 * [horizontalSpacing] between them, [verticalSpacing] above and below (beside them in landscape).
 */
class GridSpacingDecoration(
    private val edgeSpacing: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val isLandscape: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0) edgeSpacing else horizontalSpacing / 2
        val end = if (position == state.itemCount - 1) edgeSpacing else horizontalSpacing / 2
        if (isLandscape) outRect.set(verticalSpacing, start, verticalSpacing, end)
        else outRect.set(start, verticalSpacing, end, verticalSpacing)
    }
}
