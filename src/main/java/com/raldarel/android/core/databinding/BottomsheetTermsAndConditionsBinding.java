/*
 * Gives typed access to the terms and conditions bottom sheet's progress bar, content container,
 * list and toolbar frame. inflate creates the tree from the layout and passes its root to bind,
 * which finds each view by id under that root; getRoot returns the same root, which the caller
 * adds to a container or shows.
 */
package com.raldarel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.senukai.R;

/** View binding of layout/bottomsheet_terms_and_conditions, in the form the view binding compiler writes. */
public final class BottomsheetTermsAndConditionsBinding implements ViewBinding {
    /**
     * Kept as a plain View, so getRoot does not depend on the type of the layout's root element.
     */
    @NonNull private final View rootView;
    @NonNull public final ProgressBar termsAndConditionBottomSheetPb;
    @NonNull public final LinearLayout termsAndConditionsContent;
    @NonNull public final RecyclerView termsConditionRv;
    @NonNull public final FrameLayout toolbar;

    private BottomsheetTermsAndConditionsBinding(@NonNull View rootView, @NonNull ProgressBar termsAndConditionBottomSheetPb,
            @NonNull LinearLayout termsAndConditionsContent, @NonNull RecyclerView termsConditionRv, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.termsAndConditionBottomSheetPb = termsAndConditionBottomSheetPb;
        this.termsAndConditionsContent = termsAndConditionsContent;
        this.termsConditionRv = termsConditionRv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root is returned, with layout params
        // matched to parent when one is given.
        View root = inflater.inflate(R.layout.bottomsheet_terms_and_conditions, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetTermsAndConditionsBinding bind(@NonNull View rootView) {
        // findViewById searches rootView and all its descendants and returns the first match, so
        // each of these ids has to occur once in the layout for the right views to be bound.
        return new BottomsheetTermsAndConditionsBinding(rootView,
                rootView.findViewById(R.id.terms_and_condition_bottom_sheet_pb),
                rootView.findViewById(R.id.terms_and_conditions_content),
                rootView.findViewById(R.id.terms_condition_rv),
                rootView.findViewById(R.id.toolbar));
    }
}
