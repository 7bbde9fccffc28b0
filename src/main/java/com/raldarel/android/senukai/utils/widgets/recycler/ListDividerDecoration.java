/*
 * Reserves space under rows in getItemOffsets and paints the divider into that space in onDraw.
 * Both use the same test, so a divider appears only where space was reserved. With five items,
 * positions 0 to 3 get the divider's intrinsic height below them and position 4 gets none. A null
 * divider reserves and draws nothing.
 */
package com.raldarel.android.senukai.utils.widgets.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;

/**
 * Draws the divider drawable under each row of a vertical list but the last.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public ListDividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    public static ListDividerDecoration createDefault(Context context) {
        // ContextCompat.getDrawable can return null, and the null checks then turn the decoration
        // off.
        return new ListDividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider_list));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION marks a view whose adapter item is gone, as during a removal, so that view
        // gets no space.
        if (divider != null && position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bottom margin and the translation keep the divider just below the row, even
            // while the row is animating.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
