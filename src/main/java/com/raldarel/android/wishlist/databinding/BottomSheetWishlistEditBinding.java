/*
 * Inflates bottom_sheet_wishlist_edit and resolves its five views by id once, in the private
 * constructor, which only inflate calls. Callers then use the public fields instead of repeated
 * lookups.
 */
package com.raldarel.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_wishlist_edit, in the view binding compiler's form. */
public final class BottomSheetWishlistEditBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final android.widget.TextView title;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final android.widget.Button confirmButton;
    @NonNull public final android.widget.ImageView closeButton;
    @NonNull public final android.widget.ProgressBar progress;

    /**
     * Each view is found from the freshly inflated root and kept for the binding's lifetime.
     */
    private BottomSheetWishlistEditBinding(@NonNull View root) {
        rootView = root;
        title = root.findViewById(R.id.title);
        recyclerView = root.findViewById(R.id.recyclerView);
        confirmButton = root.findViewById(R.id.confirmButton);
        closeButton = root.findViewById(R.id.closeButton);
        progress = root.findViewById(R.id.progress);
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root of the inflated layout, whether or not it was attached to a parent.
        return rootView;
    }

    @NonNull
    public static BottomSheetWishlistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout params without attaching. A true flag
        // needs a non-null parent for the addView that follows.
        View root = inflater.inflate(R.layout.bottom_sheet_wishlist_edit, parent, false);
        if (attachToParent) parent.addView(root);
        return new BottomSheetWishlistEditBinding(root);
    }
}
