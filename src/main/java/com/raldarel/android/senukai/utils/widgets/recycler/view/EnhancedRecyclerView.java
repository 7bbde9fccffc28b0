/*
 * A RecyclerView that enables a SwipeRefreshLayout only while the list rests at its very top.
 * Elsewhere a downward swipe scrolls the list rather than starting a refresh.
 */
package com.raldarel.android.senukai.utils.widgets.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EnhancedRecyclerView extends RecyclerView {

  public EnhancedRecyclerView(Context context) {
    super(context);
  }

  public EnhancedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public EnhancedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Each call adds another listener. The enabled state changes only on scroll events, so the
   * refresh layout keeps whatever state it had until the first scroll.
   */
  public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
    addOnScrollListener(new OnScrollListener() {
      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        boolean scrolledToTop = false;
        if (recyclerView.getChildCount() > 0 && recyclerView.getLayoutManager() != null) {
          View topChild = recyclerView.getLayoutManager().getChildAt(0);
          // The list counts as at the top only if the first laid-out child is adapter position 0
          // and its top edge is flush at 0. An empty list leaves refresh disabled.
          if (topChild != null && topChild.getTop() == 0
              && recyclerView.getChildAdapterPosition(topChild) == 0) {
            scrolledToTop = true;
          }
        }
        swipeRefreshLayout.setEnabled(scrolledToTop);
      }
    });
  }
}
