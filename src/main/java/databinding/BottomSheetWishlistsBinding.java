/*
 * Holds the views of the wishlists sheet: a close icon, a save button, a list and a progress bar.
 * inflate builds the layout detached, and bind finds each view by id below the root and keeps it
 * in a public final field. The root is kept as a plain View, so a root of any type binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_wishlists, in the form the view binding compiler writes. */
public final class BottomSheetWishlistsBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView ivClose;
    @NonNull public final MaterialButton saveBtn;
    @NonNull public final RecyclerView wishlistsRv;
    @NonNull public final ProgressBar wishlistsPb;

    private BottomSheetWishlistsBinding(@NonNull View rootView, @NonNull ImageView ivClose, @NonNull MaterialButton saveBtn, @NonNull RecyclerView wishlistsRv, @NonNull ProgressBar wishlistsPb) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.saveBtn = saveBtn;
        this.wishlistsRv = wishlistsRv;
        this.wishlistsPb = wishlistsPb;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetWishlistsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetWishlistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root instead of parent, so bind receives the
        // sheet itself.
        View root = inflater.inflate(R.layout.bottom_sheet_wishlists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetWishlistsBinding bind(@NonNull View rootView) {
        // No cast is made here, unlike the other sheets; each id is searched anywhere below
        // rootView, and the views are passed in constructor order.
        return new BottomSheetWishlistsBinding(rootView,
                rootView.findViewById(R.id.iv_close),
                rootView.findViewById(R.id.save_btn),
                rootView.findViewById(R.id.wishlists_rv),
                rootView.findViewById(R.id.wishlists_pb));
    }
}
