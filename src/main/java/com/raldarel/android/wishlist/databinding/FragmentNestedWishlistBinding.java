/*
 * Inflates fragment_nested_wishlist and resolves its list and progress bar by id once, in the
 * private constructor, which is reached only through inflate. Callers use the fields directly.
 */
package com.raldarel.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_nested_wishlist, in the view binding compiler's form. */
public final class FragmentNestedWishlistBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final androidx.recyclerview.widget.RecyclerView fragmentNestedWishlistRv;
    @NonNull public final android.widget.ProgressBar fragmentNestedWishlistPb;

    /**
     * Both lookups run once, against the newly inflated root.
     */
    private FragmentNestedWishlistBinding(@NonNull View root) {
        rootView = root;
        fragmentNestedWishlistRv = root.findViewById(R.id.fragmentNestedWishlistRv);
        fragmentNestedWishlistPb = root.findViewById(R.id.fragmentNestedWishlistPb);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNestedWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. A true flag then attaches the root, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_nested_wishlist, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentNestedWishlistBinding(root);
    }
}
