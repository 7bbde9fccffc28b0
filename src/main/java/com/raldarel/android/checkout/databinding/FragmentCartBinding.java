/*
 * Binds the cart screen: a progress bar, the cart list inside a swipe-to-refresh layout, a store
 * label and the empty-cart view. The empty-cart view is wrapped in a nested ViewEmptyCartBinding.
 * The one-argument inflate delegates to the three-argument one with no parent, which hands the
 * tree to bind.
 */
package com.raldarel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_checkout_cart, in the form the view binding compiler writes. */
public final class FragmentCartBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ProgressBar cartProgressBar;
    @NonNull public final RecyclerView cartRv;
    @NonNull public final SwipeRefreshLayout cartSrl;
    /**
     * A nested binding rather than a view; the view with id emptyCartView is its root, reached
     * through getRoot.
     */
    @NonNull public final ViewEmptyCartBinding emptyCartView;
    @NonNull public final TextView userStoreLabel;

    private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar cartProgressBar, @NonNull RecyclerView cartRv,
            @NonNull SwipeRefreshLayout cartSrl, @NonNull ViewEmptyCartBinding emptyCartView, @NonNull TextView userStoreLabel) {
        this.rootView = rootView;
        this.cartProgressBar = cartProgressBar;
        this.cartRv = cartRv;
        this.cartSrl = cartSrl;
        this.emptyCartView = emptyCartView;
        this.userStoreLabel = userStoreLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and attachToParent must
        // stay false here since addView would otherwise be called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_checkout_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCartBinding bind(@NonNull View rootView) {
        return new FragmentCartBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.cartProgressBar),
                rootView.findViewById(R.id.cartRv),
                rootView.findViewById(R.id.cartSrl),
                ViewEmptyCartBinding.bind(rootView.findViewById(R.id.emptyCartView)),
                rootView.findViewById(R.id.userStoreLabel));
    }
}
