/*
 * Holds the birthdate sheet's views as fields, each found once by id, so callers skip the lookups.
 * inflate builds the layout and hands its root to bind. bind also works on a view inflated
 * elsewhere and fills the private constructor.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_profile_birthdate, in the form the view binding compiler writes. */
public final class BottomSheetProfileBirthdateBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final DatePicker datePickerView;
    @NonNull public final ImageView ivClose;
    @NonNull public final MaterialButton selectBtn;

    private BottomSheetProfileBirthdateBinding(@NonNull View rootView, @NonNull DatePicker datePickerView,
            @NonNull ImageView ivClose, @NonNull MaterialButton selectBtn) {
        this.rootView = rootView;
        this.datePickerView = datePickerView;
        this.ivClose = ivClose;
        this.selectBtn = selectBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetProfileBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout parameters by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetProfileBirthdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the parent only lends layout parameters. The root is added
        // afterwards when attachToParent is true, and a non-null parent is then needed.
        View root = inflater.inflate(R.layout.bottom_sheet_profile_birthdate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetProfileBirthdateBinding bind(@NonNull View rootView) {
        // Lookups search only under this root, in the constructor's order of date picker, close
        // icon and select button.
        return new BottomSheetProfileBirthdateBinding(rootView,
                rootView.findViewById(R.id.date_picker_view),
                rootView.findViewById(R.id.iv_close),
                rootView.findViewById(R.id.select_btn));
    }
}
