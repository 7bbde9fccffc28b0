/*
 * Draws grey dividers on top of the advert category list after its rows are drawn. What gets drawn
 * depends on each visible child's view type, read from the adapter, which must be an
 * AdvertCategoryRecyclerAdapter. Rows of types 1 to 4 get a line along their bottom edge, from
 * their left edge to the list's right padding. Type 3 rows also get a vertical line at the list's
 * horizontal centre, kept within the list's top and bottom.
 */
package com.raldarel.android.senukai.ui.advert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.RuntimeConstants;

public class AdvertCategoryDividerDecoration extends
    RecyclerView.ItemDecoration {

  public final Paint dividerPaint;

  public AdvertCategoryDividerDecoration(
      Context context) {
    dividerPaint = new Paint();
    dividerPaint
        .setColor(
            ContextCompat.getColor(context,
                R.color.gray_4));
    RuntimeConstants runtimeConstants = new RuntimeConstants(context);
    // The stroke is two dp wide, based on the one-dp size from RuntimeConstants.
    dividerPaint
        .setStrokeWidth(runtimeConstants.getOneDP() * 2);
  }

  @Override
  public void onDrawOver(@NonNull Canvas c,
                         @NonNull RecyclerView parent,
                         @NonNull RecyclerView.State state) {
    int childCount = parent.getChildCount();
    AdvertCategoryRecyclerAdapter adapter =
        (AdvertCategoryRecyclerAdapter) parent.getAdapter();

    for (int i = 0; i < childCount; i++) {
      /* horizontal line under each item of types 1 to 4,
       * vertical line in the middle of category items (type 3)
       */
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      int viewType = adapter.getItemViewType(position);
      // top starts at the list bottom and bottom at the list top, so top < bottom is false and no
      // vertical line is drawn unless a type 3 child narrows the range.
      int top = parent.getBottom();
      int bottom = parent.getTop();
      switch (viewType) {
        case 1:
        case 2:
          c.drawLine(child.getLeft(),
              child.getBottom(),
              parent.getWidth() - parent.getPaddingRight(),
              child.getBottom(),
              dividerPaint);
          break;
        case 3:
          c.drawLine(child.getLeft(),
              child.getBottom(),
              parent.getWidth() - parent.getPaddingRight(),
              child.getBottom(),
              dividerPaint);
          // For a type 3 child, top and bottom become that child's own edges, because the starting
          // values lie outside it. For example, a child spanning 100 to 220 in a list spanning 0
          // to 800 gives top 100 and bottom 220.
          top = child.getTop() < top ? child.getTop() : top;
          bottom = child.getBottom() > bottom ?
              child.getBottom() : bottom;
          break;
        case 4:
          c.drawLine(child.getLeft(),
              child.getBottom(),
              parent.getWidth() - parent.getPaddingRight(),
              child.getBottom(),
              dividerPaint);
          break;
        default:
          break;
      }

      if (top < bottom) {
        // The vertical line is clamped to the list's top and bottom. In the example above it runs
        // from 100 to 220 at half the list width.
        c.drawLine(parent.getWidth() / 2f,
            parent.getTop() > top ? parent.getTop() :
                top,
            parent.getWidth() / 2f,
            parent.getBottom() < bottom ?
                parent.getBottom() : bottom,
            dividerPaint);
      }
    }
  }
}
