/*
 * Holds the views of the description bottom sheet's layout as fields, so code reaches them without
 * id lookups. A caller either inflates the layout through inflate or wraps a view that is already
 * inflated through bind. Both paths end in the private constructor, and getRoot returns the view
 * that the fields were found under.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_description, in the form the view binding compiler writes. */
public final class BottomSheetDescriptionBinding implements ViewBinding {
    @NonNull private final View rootView;
    /**
     * The only field typed as MaterialTextView; the other texts are plain TextView.
     */
    @NonNull public final MaterialTextView descriptionBottomSheetDescriptionTv;
    @NonNull public final TextView descriptionBottomSheetSmallDescriptionTv;
    @NonNull public final TextView descriptionBottomSheetTitleTv;
    @NonNull public final TextView descriptionToolbarTv;
    @NonNull public final ImageView ivDescriptionBottomSheetClose;

    private BottomSheetDescriptionBinding(@NonNull View rootView, @NonNull MaterialTextView descriptionBottomSheetDescriptionTv,
            @NonNull TextView descriptionBottomSheetSmallDescriptionTv, @NonNull TextView descriptionBottomSheetTitleTv,
            @NonNull TextView descriptionToolbarTv, @NonNull ImageView ivDescriptionBottomSheetClose) {
        this.rootView = rootView;
        this.descriptionBottomSheetDescriptionTv = descriptionBottomSheetDescriptionTv;
        this.descriptionBottomSheetSmallDescriptionTv = descriptionBottomSheetSmallDescriptionTv;
        this.descriptionBottomSheetTitleTv = descriptionBottomSheetTitleTv;
        this.descriptionToolbarTv = descriptionToolbarTv;
        this.ivDescriptionBottomSheetClose = ivDescriptionBottomSheetClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the parent only supplies layout parameters. When attachToParent
        // is true the root is added afterwards, and a non-null parent is then needed.
        View root = inflater.inflate(R.layout.bottom_sheet_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDescriptionBinding bind(@NonNull View rootView) {
        // Each view is found by id once, under this root only, and passed in the constructor's
        // parameter order: description, small description, title, toolbar text, close icon.
        return new BottomSheetDescriptionBinding(rootView,
                rootView.findViewById(R.id.description_bottom_sheet_description_tv),
                rootView.findViewById(R.id.description_bottom_sheet_small_description_tv),
                rootView.findViewById(R.id.description_bottom_sheet_title_tv),
                rootView.findViewById(R.id.description_toolbar_tv),
                rootView.findViewById(R.id.iv_description_bottom_sheet_close));
    }
}
