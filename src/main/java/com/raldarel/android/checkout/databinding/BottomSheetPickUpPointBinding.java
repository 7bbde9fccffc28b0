/*
 * Binds the pick-up store list bottom sheet. inflate builds the view tree from its layout and may
 * add it to a parent. bind then finds the close button, the store location button and the store
 * list by id and keeps them beside the root for callers.
 */
package com.raldarel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_pick_up_store, in the form the view binding compiler writes. */
public final class BottomSheetPickUpPointBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialButton closeBtn;
    @NonNull public final MaterialButton storeLocationBtn;
    @NonNull public final RecyclerView storesRv;

    private BottomSheetPickUpPointBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeBtn, @NonNull MaterialButton storeLocationBtn, @NonNull RecyclerView storesRv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.storeLocationBtn = storeLocationBtn;
        this.storesRv = storesRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPickUpPointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only gives layout params; attaching happens
        // below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_pick_up_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPickUpPointBinding bind(@NonNull View rootView) {
        // Casts the root to LinearLayout, throwing for any other root type; each findViewById
        // result is stored as found, null included.
        return new BottomSheetPickUpPointBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.closeBtn),
                rootView.findViewById(R.id.storeLocationBtn),
                rootView.findViewById(R.id.storesRv));
    }
}
