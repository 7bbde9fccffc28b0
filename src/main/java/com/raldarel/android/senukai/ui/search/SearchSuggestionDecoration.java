/*
 * Draws dividers between the rows of a RecyclerView and reserves matching space below each row.
 * Rows at the end of the text and category sections of a SearchSuggestionAdapter get the large
 * divider, and all other rows get the normal one. onDraw and getItemOffsets both work out the
 * large positions from the adapter's current counts, so the space reserved and the divider drawn
 * use the same drawable.
 */
package com.raldarel.android.senukai.ui.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionDecoration extends RecyclerView.ItemDecoration {

  public final Drawable dividerDrawable;
  public final Drawable largeDividerDrawable;

  public SearchSuggestionDecoration(Drawable dividerDrawable,
      Drawable largeDividerDrawable) {
    this.dividerDrawable = dividerDrawable;
    this.largeDividerDrawable = largeDividerDrawable;
  }

  public static SearchSuggestionDecoration createDefault(Context context) {
    // Both drawables are loaded from app resources; their intrinsic heights set the gap below each
    // row.
    return new SearchSuggestionDecoration(ResourceUtils.getDrawable(context, R.drawable.divider),
        ResourceUtils.getDrawable(context, R.drawable.divider_large));
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    List<Integer> largeDividerPositions = getLargeDividerPositions(parent);
    int dividerLeft = parent.getPaddingLeft();
    int dividerRight = parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    // Stops one short of the child count, so nothing is drawn below the last visible child, though
    // getItemOffsets still reserves space there.
    for (int i = 0; i < childCount - 1; i++) {
      final View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // The divider starts just below the child's bottom margin and fills the gap that
      // getItemOffsets reserved.
      final int dividerTop = child.getBottom() + params.bottomMargin;
      final int dividerBottom;
      // The divider is chosen by the child's adapter position, not by its index among the visible
      // children, so it keeps working while the list scrolls.
      if (!largeDividerPositions.contains(parent.getChildAdapterPosition(child))) {
        dividerBottom = dividerTop + dividerDrawable.getIntrinsicHeight();

        drawDivider(c, dividerDrawable, dividerLeft, dividerTop, dividerRight, dividerBottom);
      } else {
        dividerBottom = dividerTop + largeDividerDrawable.getIntrinsicHeight();
        drawDivider(c, largeDividerDrawable, dividerLeft, dividerTop, dividerRight,
            dividerBottom);
      }
    }
  }

  private void drawDivider(Canvas canvas, Drawable drawable, int left, int top, int right,
      int bottom) {
    drawable.setBounds(left, top, right, bottom);
    drawable.draw(canvas);
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    List<Integer> largeDividerPositions = getLargeDividerPositions(parent);
    // Recomputed on every call, so the large gaps follow the adapter's current counts.
    int viewAdapterPosition = parent.getChildAdapterPosition(view);

    if (largeDividerPositions.contains(viewAdapterPosition)) {
      outRect.bottom = largeDividerDrawable.getIntrinsicHeight();
    } else {
      outRect.bottom = dividerDrawable.getIntrinsicHeight();
    }
  }

  /**
   * Any other adapter gives an empty list, so every row gets the normal divider.
   */
  private List<Integer> getLargeDividerPositions(RecyclerView parent) {
    List<Integer> largeDividerPositions = new ArrayList<>();

    RecyclerView.Adapter adapter = parent.getAdapter();
    if (adapter instanceof SearchSuggestionAdapter) {
      SearchSuggestionAdapter searchAdapter = (SearchSuggestionAdapter) adapter;

      int textCount = searchAdapter.getTextsItemCount();
      int categoryCount = searchAdapter.getCategoriesItemCount();

      // Example: 2 texts and 3 categories give positions 1 and 4, the last text and last category
      // rows. With no text rows the first entry is -1.
      largeDividerPositions.add(textCount - 1);
      largeDividerPositions.add(textCount + categoryCount - 1);
    }

    return largeDividerPositions;
  }
}
