/*
 * Holds the views of the delivery method bottom sheet: its root LinearLayout, the close ImageView
 * and the DeliveryOptionsView. inflate builds the layout and hands it to bind, which looks up both
 * children by id once, so callers then reach them as fields.
 */
package com.raldarel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.checkout.delivery.ui.options.views.DeliveryOptionsView;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_delivery_method, in the form the view binding compiler writes. */
public final class BottomSheetDeliveryMethodBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView bottomSheetDeliveryMethodIvClose;
    @NonNull public final DeliveryOptionsView bottomSheetDeliveryMethodDov;

    private BottomSheetDeliveryMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull DeliveryOptionsView dov) {
        this.rootView = rootView;
        this.bottomSheetDeliveryMethodIvClose = ivClose;
        this.bottomSheetDeliveryMethodDov = dov;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; it is added below
        // only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_delivery_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeliveryMethodBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so a layout with any other root throws
        // ClassCastException here.
        return new BottomSheetDeliveryMethodBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.bottomSheetDeliveryMethodIvClose),
                rootView.findViewById(R.id.bottomSheetDeliveryMethodDov));
    }
}
