/*
 * Wraps the inflated root of the fragment_start_wishlist layout and looks up its toolbar and
 * progress bar once, so callers reach them as fields instead of by id.
 */
package com.raldarel.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_start_wishlist, in the view binding compiler's form. */
public final class FragmentStartWishlistBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final com.raldarel.android.core.views.toolbar.SenukaiToolbar fragmentStartWishlistTb;
    @NonNull public final android.widget.ProgressBar fragmentStartWishlistPb;

    private FragmentStartWishlistBinding(@NonNull View root) {
        rootView = root;
        // Both lookups run once, at construction, and search only below this root, so the fields
        // keep these view instances for the binding's life.
        fragmentStartWishlistTb = root.findViewById(R.id.fragmentStartWishlistTb);
        fragmentStartWishlistPb = root.findViewById(R.id.fragmentStartWishlistPb);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply the layout params; the root joins
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_start_wishlist, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentStartWishlistBinding(root);
    }
}
