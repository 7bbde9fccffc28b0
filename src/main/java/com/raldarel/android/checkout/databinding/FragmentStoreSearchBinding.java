/*
 * Binds the store search screen: a toolbar title, a close button, a store search view, the store
 * list and a progress bar. The static inflate creates the view tree and adds it to the parent only
 * when asked. It then hands the tree to bind, which finds each view by id and fills the fields
 * through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.core.views.searchstore.SearchStoreView;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_store_search, in the form the view binding compiler writes. */
public final class FragmentStoreSearchBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView toolbarTitleTv;
    @NonNull public final MaterialButton closeBtn;
    @NonNull public final SearchStoreView fragmentStoreSearchSsw;
    @NonNull public final RecyclerView storesRv;
    @NonNull public final ProgressBar storeSearchPb;

    /**
     * Private, so bind is the only way to create this binding; its arguments must follow this
     * parameter order.
     */
    private FragmentStoreSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitleTv, @NonNull MaterialButton closeBtn,
            @NonNull SearchStoreView fragmentStoreSearchSsw, @NonNull RecyclerView storesRv, @NonNull ProgressBar storeSearchPb) {
        this.rootView = rootView;
        this.toolbarTitleTv = toolbarTitleTv;
        this.closeBtn = closeBtn;
        this.fragmentStoreSearchSsw = fragmentStoreSearchSsw;
        this.storesRv = storesRv;
        this.storeSearchPb = storeSearchPb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself (attachToRoot false). The parent gives
        // layout params here and, in the branch below, is the target of addView, so attachToParent
        // with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_store_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreSearchBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout; findViewById results, null included, go into the
        // constructor without checks.
        return new FragmentStoreSearchBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbarTitleTv),
                rootView.findViewById(R.id.closeBtn),
                rootView.findViewById(R.id.fragmentStoreSearchSsw),
                rootView.findViewById(R.id.storesRv),
                rootView.findViewById(R.id.storeSearchPb));
    }
}
