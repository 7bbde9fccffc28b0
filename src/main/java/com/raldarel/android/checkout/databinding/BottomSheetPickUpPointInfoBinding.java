/*
 * Gives typed access to the views of the pick-up point details bottom sheet: its close icon, name,
 * address, delivery price, working hours with their icons, a progress bar and a confirm button.
 * inflate builds the tree and passes it to bind. bind finds each view by id and hands them to the
 * private constructor in one fixed order. Instances only hold references and keep no other state.
 */
package com.raldarel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_pick_up_point_info, in the form the view binding compiler writes. */
public final class BottomSheetPickUpPointInfoBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView bottomSheetPickUpPointInfoIvClose;
    @NonNull public final ImageView bottomSheetPickUpPointInfoIvNameIcon;
    @NonNull public final TextView bottomSheetPickUpPointInfoTvName;
    @NonNull public final TextView bottomSheetPickUpPointInfoTvAddress;
    @NonNull public final TextView bottomSheetPickUpPointInfoTvDeliveryPrice;
    @NonNull public final ImageView bottomSheetPickUpPointInfoIvWorkingHoursIcon;
    @NonNull public final TextView bottomSheetPickUpPointInfoTvWorkingHours;
    @NonNull public final ProgressBar bottomSheetPickUpPointInfoPb;
    @NonNull public final MaterialButton bottomSheetPickUpPointInfoBtnConfirm;

    /**
     * Parameters take short names while the fields carry the full bottomSheetPickUpPointInfo
     * prefix; the assignments below map each short name to its field, so the argument order in
     * bind must follow this parameter list.
     */
    private BottomSheetPickUpPointInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivNameIcon,
            @NonNull TextView tvName, @NonNull TextView tvAddress, @NonNull TextView tvDeliveryPrice, @NonNull ImageView ivWorkingHoursIcon,
            @NonNull TextView tvWorkingHours, @NonNull ProgressBar pb, @NonNull MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.bottomSheetPickUpPointInfoIvClose = ivClose;
        this.bottomSheetPickUpPointInfoIvNameIcon = ivNameIcon;
        this.bottomSheetPickUpPointInfoTvName = tvName;
        this.bottomSheetPickUpPointInfoTvAddress = tvAddress;
        this.bottomSheetPickUpPointInfoTvDeliveryPrice = tvDeliveryPrice;
        this.bottomSheetPickUpPointInfoIvWorkingHoursIcon = ivWorkingHoursIcon;
        this.bottomSheetPickUpPointInfoTvWorkingHours = tvWorkingHours;
        this.bottomSheetPickUpPointInfoPb = pb;
        this.bottomSheetPickUpPointInfoBtnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPickUpPointInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the root itself; the parent, if any,
        // only lends layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_pick_up_point_info, parent, false);
        // Adding is left to this branch, which calls addView on parent directly, so a null parent
        // with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPickUpPointInfoBinding bind(@NonNull View rootView) {
        // Arguments are positional: three ImageViews and four TextViews share types, so swapping
        // two lookups here would still compile but bind the wrong views.
        return new BottomSheetPickUpPointInfoBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoIvClose),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoIvNameIcon),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoTvName),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoTvAddress),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoTvDeliveryPrice),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoIvWorkingHoursIcon),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoTvWorkingHours),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoPb),
                rootView.findViewById(R.id.bottomSheetPickUpPointInfoBtnConfirm));
    }
}
