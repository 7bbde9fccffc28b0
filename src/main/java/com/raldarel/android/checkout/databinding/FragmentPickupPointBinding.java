/*
 * Binds the pick-up point screen: a close button, a store search view, a filter list, the pick-up
 * point list and a progress bar. inflate builds the tree from its layout and may attach it. bind
 * then looks each view up by id and passes them, with the root cast to LinearLayout, to the
 * private constructor.
 */
package com.raldarel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.core.views.searchstore.SearchStoreView;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_pickup_point, in the form the view binding compiler writes. */
public final class FragmentPickupPointBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialButton closeBtn;
    @NonNull public final SearchStoreView fragmentPickUpPointSsw;
    /**
     * Two RecyclerViews sit side by side here, this one for the filters; since both share a type,
     * only the argument order in bind decides which field gets which list.
     */
    @NonNull public final RecyclerView pickUpPointFilterRv;
    @NonNull public final RecyclerView pickUpPointRv;
    @NonNull public final ProgressBar pickUpPointPb;

    private FragmentPickupPointBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeBtn, @NonNull SearchStoreView fragmentPickUpPointSsw,
            @NonNull RecyclerView pickUpPointFilterRv, @NonNull RecyclerView pickUpPointRv, @NonNull ProgressBar pickUpPointPb) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.fragmentPickUpPointSsw = fragmentPickUpPointSsw;
        this.pickUpPointFilterRv = pickUpPointFilterRv;
        this.pickUpPointRv = pickUpPointRv;
        this.pickUpPointPb = pickUpPointPb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickupPointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; when attachToParent is true the root is added below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pickup_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickupPointBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here; lookups that find
        // nothing are stored as null.
        return new FragmentPickupPointBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.closeBtn),
                rootView.findViewById(R.id.fragmentPickUpPointSsw),
                rootView.findViewById(R.id.pickUpPointFilterRv),
                rootView.findViewById(R.id.pickUpPointRv),
                rootView.findViewById(R.id.pickUpPointPb));
    }
}
