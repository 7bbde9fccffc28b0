/*
 * Gives typed access to the views of the store info bottom sheet. inflate builds the view tree
 * from the layout resource, optionally attaches it, and hands the root to bind, which looks up
 * each view by id and stores it in a final field. Callers then reach the back and close icons, the
 * three action buttons, the info list, the store name and title texts and the progress bar through
 * these fields, and reach the tree itself through getRoot.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_store_info, in the form the view binding compiler writes. */
public final class BottomSheetStoreInfoBinding implements ViewBinding {
    /**
     * The root of the inflated tree; every other field is a descendant that bind finds under it.
     */
    @NonNull private final View rootView;
    @NonNull public final ImageView backIv;
    @NonNull public final ImageView closeIv;
    @NonNull public final MaterialButton callBtn;
    @NonNull public final MaterialButton makeAsMyStoreBtn;
    @NonNull public final MaterialButton routeBtn;
    @NonNull public final RecyclerView storeInfoRv;
    @NonNull public final TextView storeNameTv;
    @NonNull public final ProgressBar storePb;
    @NonNull public final TextView titleTv;

    private BottomSheetStoreInfoBinding(@NonNull View rootView, @NonNull ImageView backIv, @NonNull ImageView closeIv, @NonNull MaterialButton callBtn, @NonNull MaterialButton makeAsMyStoreBtn, @NonNull MaterialButton routeBtn, @NonNull RecyclerView storeInfoRv, @NonNull TextView storeNameTv, @NonNull ProgressBar storePb, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.closeIv = closeIv;
        this.callBtn = callBtn;
        this.makeAsMyStoreBtn = makeAsMyStoreBtn;
        this.routeBtn = routeBtn;
        this.storeInfoRv = storeInfoRv;
        this.storeNameTv = storeNameTv;
        this.storePb = storePb;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes on the layout's root element are not turned into
        // layout params, so whoever later adds getRoot() to a container has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetStoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent's type
        // while still returning the layout's own root; with true it would return parent instead,
        // and bind would be handed the wrong view.
        View root = inflater.inflate(R.layout.bottom_sheet_store_info, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetStoreInfoBinding bind(@NonNull View rootView) {
        // Arguments reach the constructor by position, so the lookups must stay in parameter
        // order; findViewById's return type is inferred from each parameter, so a view of another
        // type under one of these ids fails here with ClassCastException.
        return new BottomSheetStoreInfoBinding(rootView,
                rootView.findViewById(R.id.back_iv),
                rootView.findViewById(R.id.close_iv),
                rootView.findViewById(R.id.call_btn),
                rootView.findViewById(R.id.make_as_my_store_btn),
                rootView.findViewById(R.id.route_btn),
                rootView.findViewById(R.id.store_info_rv),
                rootView.findViewById(R.id.store_name_tv),
                rootView.findViewById(R.id.store_pb),
                rootView.findViewById(R.id.title_tv));
    }
}
