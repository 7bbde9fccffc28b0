/*
 * Inflates fragment_nested_wishlists and resolves its refresh layout, list, empty-state image and
 * progress bar by id once, in the private constructor. That constructor is reached only through
 * inflate, and callers then read the views as public fields.
 */
package com.raldarel.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_nested_wishlists, in the view binding compiler's form. */
public final class FragmentNestedWishlistsBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout fragmentNestedWishlistsSrl;
    @NonNull public final androidx.recyclerview.widget.RecyclerView fragmentNestedWishlistsRv;
    @NonNull public final android.widget.ImageView fragmentNestedWishlistsIvEmptyLogo;
    @NonNull public final android.widget.ProgressBar fragmentNestedWishlistsPb;

    /**
     * The four lookups run once per inflation, from the new root.
     */
    private FragmentNestedWishlistsBinding(@NonNull View root) {
        rootView = root;
        fragmentNestedWishlistsSrl = root.findViewById(R.id.fragmentNestedWishlistsSrl);
        fragmentNestedWishlistsRv = root.findViewById(R.id.fragmentNestedWishlistsRv);
        fragmentNestedWishlistsIvEmptyLogo = root.findViewById(R.id.fragmentNestedWishlistsIvEmptyLogo);
        fragmentNestedWishlistsPb = root.findViewById(R.id.fragmentNestedWishlistsPb);
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root of the inflated layout, whether or not inflate attached it.
        return rootView;
    }

    @NonNull
    public static FragmentNestedWishlistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching. When the flag is
        // true, the root is added on the next line, so a parent must then be given.
        View root = inflater.inflate(R.layout.fragment_nested_wishlists, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentNestedWishlistsBinding(root);
    }
}
