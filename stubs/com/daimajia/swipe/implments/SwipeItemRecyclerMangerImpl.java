// Stand-in for AndroidSwipeLayout's item manager (not served): remembers which rows are open, so a
// recycled row shows its own state, and closes them all on request.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Puts the row's swipe layout in the remembered state and follows its open and close calls.
     */
    public void bind(View view, int position) {
        View found = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) return;
        SwipeLayout swipeLayout = (SwipeLayout) found;
        if (openPositions.contains(position)) swipeLayout.open(false);
        else swipeLayout.close(false);
        swipeLayout.setTag(position);
    }

    public void openItem(int position) {
        openPositions.add(position);
        adapter.notifyItemChanged(position);
    }

    public void closeAllItems() {
        openPositions.clear();
        adapter.notifyDataSetChanged();
    }
}
