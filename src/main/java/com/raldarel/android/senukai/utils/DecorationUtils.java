/*
 * Replaces every item decoration on a RecyclerView with DividerItemDecoration dividers drawn from
 * one drawable resource. Grids get dividers in both orientations; horizontal and vertical lists
 * get one. Each setter clears the existing decorations first, so calling it again swaps the
 * dividers instead of stacking them.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class DecorationUtils {

    private static void removeAllDecorations(RecyclerView recyclerView) {
        // Always removes index 0, because the remaining decorations shift down after each removal.
        // This also drops decorations added by other code.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    public static void setGridDecoration(@NonNull Context context,
                                         @NonNull RecyclerView recyclerView,
                                         @DrawableRes int res) {
        // A grid needs dividers on both axes, so the two decorations share the same drawable.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(context, res);

        removeAllDecorations(recyclerView);

        // If the resource gives no drawable, each decoration keeps the divider it read from the
        // theme's listDivider attribute.
        if (horizontalDivider != null) {
            itemDecoration.setDrawable(horizontalDivider);
            verticalDecoration.setDrawable(horizontalDivider);
        }

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(verticalDecoration);
    }

    public static void setHorizontalListDecoration(@NonNull RecyclerView recyclerView,
                                                   @DrawableRes int res) {
        // HORIZONTAL orientation draws vertical divider lines between items laid out side by side.
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(recyclerView.getContext(), res);
        if (horizontalDivider != null) {
            decoration.setDrawable(horizontalDivider);
        }

        removeAllDecorations(recyclerView);
        recyclerView.addItemDecoration(decoration);
    }

    public static void setListDecoration(@NonNull RecyclerView recyclerView,
                                         @DrawableRes int res) {
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(recyclerView.getContext(), res);
        if (horizontalDivider != null) {
            decoration.setDrawable(horizontalDivider);
        }

        removeAllDecorations(recyclerView);
        recyclerView.addItemDecoration(decoration);
    }
}
