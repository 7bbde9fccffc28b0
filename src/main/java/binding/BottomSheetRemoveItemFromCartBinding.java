/*
 * Holds the remove-item sheet's root layout and four child views. Callers reach the children
 * through the public fields and the root through getRoot.
 */
package binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/bottom_sheet_remove_item_from_cart, in the form the view binding compiler
 * writes; the sheet's BottomSheetBindingInflater inflates and binds it.
 */
public final class BottomSheetRemoveItemFromCartBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialButton addToWishlistBtn;
    @NonNull public final ProgressBar dialogProgressBar;
    @NonNull public final MaterialButton removeBtn;
    @NonNull public final MaterialTextView tvWarning;

    /**
     * Stores each reference as passed; the NonNull annotations only declare that none is null.
     */
    public BottomSheetRemoveItemFromCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addToWishlistBtn,
            @NonNull ProgressBar dialogProgressBar, @NonNull MaterialButton removeBtn, @NonNull MaterialTextView tvWarning) {
        this.rootView = rootView;
        this.addToWishlistBtn = addToWishlistBtn;
        this.dialogProgressBar = dialogProgressBar;
        this.removeBtn = removeBtn;
        this.tvWarning = tvWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
