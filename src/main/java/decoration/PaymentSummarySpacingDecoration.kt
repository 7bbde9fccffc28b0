/*
 * Hands every offset call to a SpacingItemDecoration built with only heightGap set, so the first
 * row gets no space and each later row gets [space] above it, with none at the sides or below.
 */
package decoration

import decorations.SpacingItemDecoration

/** [space] between the payment summary's alert rows. */
class PaymentSummarySpacingDecoration(space: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    private val spacing = SpacingItemDecoration(heightGap = space)

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) =
        spacing.getItemOffsets(outRect, view, parent, state)
}
