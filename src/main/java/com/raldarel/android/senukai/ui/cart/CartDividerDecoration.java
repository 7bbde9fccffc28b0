/*
 * Draws a horizontal divider between consecutive cart rows. getItemOffsets reserves divider-height
 * space above every item except adapter position 0. onDraw then paints the drawable in the gap
 * below each visible child except the last, spanning the list width inside its horizontal padding.
 * Both methods use the drawable's intrinsic height, so the reserved gap and the painted band line
 * up.
 */
package com.raldarel.android.senukai.ui.cart;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CartDividerDecoration extends RecyclerView.ItemDecoration {

  public final Drawable divider;

  public CartDividerDecoration(Drawable divider) {
    this.divider = divider;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int itemPosition = parent.getChildAdapterPosition(view);
    if (itemPosition == 0) {
      return;
    }
    outRect.top = divider.getIntrinsicHeight();
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int dividerLeft = parent.getPaddingLeft();
    int dividerRight = parent.getWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    // Stops one short of childCount, so the last visible child has no divider under it: 3 visible
    // children get 2 dividers.
    for (int i = 0; i < childCount - 1; i++) {

      View child = parent.getChildAt(i);

      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
          child.getLayoutParams();

      // Starts below the child's bottom margin, which is where the top offset of the next row
      // begins.
      int dividerTop = child.getBottom() + params.bottomMargin;
      int dividerBottom = dividerTop + divider.getIntrinsicHeight();

      divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
      divider.draw(c);
    }
  }
}
