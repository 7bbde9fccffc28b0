/*
 * Feeds ImpressionManager from a RecyclerView. The scroll offset is estimated from the first child
 * view, and the visible positions come from the first and last visible items reported by the
 * layout manager. The selector turns counted positions into products. Linear, grid and staggered
 * grid layout managers are recognised; any other yields position 0.
 */
package com.raldarel.android.senukai.utils.analytics.impressions;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecyclerViewImpressionManager<SelectorT extends ImpressionSelector> extends ImpressionManager {

    public final RecyclerView recyclerView;

    public final SelectorT selector;

    public RecyclerViewImpressionManager(RecyclerView recyclerView, SelectorT selector) {
        this.recyclerView = recyclerView;
        this.selector = selector;
    }

    @Override
    public List<Product> getImpressionProducts() {

        final Map<Integer, Integer> impressions = getImpressions();

        // Returns null, not an empty list, when there is no selector or nothing has been counted
        // yet.
        if(selector!=null && impressions!=null && impressions.size() > 0) {
            final Set<Integer> positions = impressions.keySet();
            if(positions!=null && positions.size()>0) {

                // The key set is a live view of the impression map, so later counts change it.
                return selector.getProductsInPositions(positions);
            }
        }

        return null;
    }

    @Override
    public int getMovement() {
        if(recyclerView!=null){
            final View v = recyclerView.getChildAt(0);
            if(v!=null){
                // Treats every item as having the height of the first child. Example: first
                // visible position 3, a child 200 px tall, scrolled 50 px above the top gives 50 +
                // 3 * 200 = 650.
                int top = -v.getTop();
                int position = getFirstVisiblePosition();
                int itemHeight = v.getHeight();
                return top + position * itemHeight;
            }

        }

        // The counting loop always samples when the offset is zero, so returning zero here keeps
        // sampling running.
        return 0;
    }

    @Override
    public int[] getVisiblePositions() {
        if(recyclerView!=null){

            int first = getFirstVisiblePosition();
            int last = getLastVisiblePosition();
            // NO_POSITION means nothing is laid out, for example when the adapter is empty.
            if(first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION){
                return new int[0];
            }
            // Fills the inclusive range in ascending order; for example, first 2 and last 5 give
            // [2, 3, 4, 5]. The binary search in ImpressionManager relies on this order.
            final int[] visiblePositions = new int[last - first + 1];
            for(int i=first, j=0; i<=last; i++, j++){
                visiblePositions[j] = i;
            }
            return visiblePositions;
        }
        return new int[0];
    }

    private int getFirstVisiblePosition() {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager){
            return ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
        }else if(layoutManager instanceof GridLayoutManager){
            return ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();
        }else if(layoutManager instanceof StaggeredGridLayoutManager){
            // only the first span's position is used
            StaggeredGridLayoutManager m = (StaggeredGridLayoutManager)layoutManager;
            final int[] positions = new int[m.getSpanCount()];
            m.findFirstVisibleItemPositions(positions);
            return positions[0];
        }
        // With no layout manager, or one that is not recognised, first and last both come back as
        // 0, so position 0 alone is reported as visible.
        return 0;
    }

    private int getLastVisiblePosition() {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager){
            return ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }else if(layoutManager instanceof GridLayoutManager){
            return ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
        }else if(layoutManager instanceof StaggeredGridLayoutManager){
            // only the first span's position is used
            StaggeredGridLayoutManager m = (StaggeredGridLayoutManager)layoutManager;
            final int[] positions = new int[m.getSpanCount()];
            m.findLastVisibleItemPositions(positions);
            return positions[0];
        }
        return 0;
    }
}
