/*
 * Wraps the inflated root of the fragment_wishlist layout and looks up its toolbar once, so
 * callers reach it as a field rather than by id.
 */
package com.raldarel.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_wishlist, in the view binding compiler's form. */
public final class FragmentWishlistBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final com.raldarel.android.core.views.toolbar.SenukaiToolbar wishlistNestedFragmentTb;

    private FragmentWishlistBinding(@NonNull View root) {
        rootView = root;
        // The lookup runs once and searches only below this root.
        wishlistNestedFragmentTb = root.findViewById(R.id.wishlistNestedFragmentTb);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root parent's layout params without adding
        // it; addView then runs only when the caller asks.
        View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentWishlistBinding(root);
    }
}
