/*
 * Inflates fragment_add_wishlist and resolves its toolbar, text field, input layout, button and
 * progress bar by id once, in the private constructor. inflate is the only caller of that
 * constructor, and callers read the views as public fields.
 */
package com.raldarel.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_add_wishlist, in the view binding compiler's form. */
public final class FragmentAddWishlistBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final androidx.appcompat.widget.Toolbar wishlistTb;
    @NonNull public final android.widget.EditText wishlistEt;
    @NonNull public final com.google.android.material.textfield.TextInputLayout wishlistNameTil;
    @NonNull public final android.widget.Button wishlistSaveBtn;
    @NonNull public final android.widget.ProgressBar wishlistPb;

    /**
     * All five lookups search the new root's tree once, so later reads are plain field access.
     */
    private FragmentAddWishlistBinding(@NonNull View root) {
        rootView = root;
        wishlistTb = root.findViewById(R.id.wishlistTb);
        wishlistEt = root.findViewById(R.id.wishlistEt);
        wishlistNameTil = root.findViewById(R.id.wishlistNameTil);
        wishlistSaveBtn = root.findViewById(R.id.wishlistSaveBtn);
        wishlistPb = root.findViewById(R.id.wishlistPb);
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root of the inflated layout, which callers attach or return as the screen's view.
        return rootView;
    }

    @NonNull
    public static FragmentAddWishlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here only supplies layout params. Attaching happens on the next line
        // when the flag is true, and then the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_add_wishlist, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentAddWishlistBinding(root);
    }
}
