/*
 * Inflates bottom_sheet_wishlist_delete and looks up its views by id once, in the private
 * constructor, so callers read them as fields. The constructor is reached only through inflate.
 */
package com.raldarel.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_wishlist_delete, in the view binding compiler's form. */
public final class BottomSheetWishlistDeleteBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final android.widget.Button continueBtn;
    @NonNull public final android.widget.Button cancelBtn;
    @NonNull public final android.widget.ProgressBar wishlistsPb;

    /**
     * The lookups run once per inflation, so later field reads cost nothing.
     */
    private BottomSheetWishlistDeleteBinding(@NonNull View root) {
        rootView = root;
        continueBtn = root.findViewById(R.id.continueBtn);
        cancelBtn = root.findViewById(R.id.cancelBtn);
        wishlistsPb = root.findViewById(R.id.wishlistsPb);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetWishlistDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent given only supplies layout params here. Attaching is left to the flag, which
        // needs a non-null parent when true.
        View root = inflater.inflate(R.layout.bottom_sheet_wishlist_delete, parent, false);
        if (attachToParent) parent.addView(root);
        return new BottomSheetWishlistDeleteBinding(root);
    }
}
