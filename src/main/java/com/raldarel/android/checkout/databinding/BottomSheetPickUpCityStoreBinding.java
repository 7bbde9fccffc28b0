/*
 * Binds the city picker bottom sheet. inflate builds the layout's view tree and may add it to a
 * parent. bind then looks up the city list, the search field and the close button by id and keeps
 * them as fields beside the root.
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

/** View binding of layout/bottom_sheet_pick_up_city_store, in the form the view binding compiler writes. */
public final class BottomSheetPickUpCityStoreBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView citiesRv;
    @NonNull public final EditText citySearchView;
    @NonNull public final MaterialButton closeBtn;

    private BottomSheetPickUpCityStoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView citiesRv, @NonNull EditText citySearchView, @NonNull MaterialButton closeBtn) {
        this.rootView = rootView;
        this.citiesRv = citiesRv;
        this.citySearchView = citySearchView;
        this.closeBtn = closeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPickUpCityStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout params; when
        // attachToParent is true, a null parent throws on addView.
        View root = inflater.inflate(R.layout.bottom_sheet_pick_up_city_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPickUpCityStoreBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws; a child lookup that finds no view
        // gives null, which is stored unchecked.
        return new BottomSheetPickUpCityStoreBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.citiesRv),
                rootView.findViewById(R.id.citySearchView),
                rootView.findViewById(R.id.closeBtn));
    }
}
