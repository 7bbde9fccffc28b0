/*
 * Gives typed access to the views of the loyalty points redemption bottom sheet, so callers read
 * fields instead of calling findViewById. The static inflate builds the view tree and hands it to
 * bind. bind finds each child by id and passes everything to the private constructor. bind can
 * also wrap a tree that was inflated elsewhere. The object only holds these references and keeps
 * no other state.
 */
package com.raldarel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_loyalty_redeem, in the form the view binding compiler writes. */
public final class BottomSheetLoyaltyRedeemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
     * throws ClassCastException there.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialButton closeBtn;
    @NonNull public final TextView loyaltyRedeemDescription3Tv;
    @NonNull public final TextView loyaltyRedeemDescriptionEurosTv;
    @NonNull public final TextView loyaltyRedeemDescriptionPointsTv;
    @NonNull public final MaterialButton loyaltyRedeemBtn;
    @NonNull public final TextInputEditText loyaltyRedeemEt;
    @NonNull public final ProgressBar loyaltyRedeemPb;
    @NonNull public final TextInputLayout loyaltyRedeemTil;

    /**
     * Private, so instances come only from bind, which supplies every view; the views are stored
     * without checks.
     */
    private BottomSheetLoyaltyRedeemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeBtn,
            @NonNull TextView loyaltyRedeemDescription3Tv, @NonNull TextView loyaltyRedeemDescriptionEurosTv,
            @NonNull TextView loyaltyRedeemDescriptionPointsTv, @NonNull MaterialButton loyaltyRedeemBtn,
            @NonNull TextInputEditText loyaltyRedeemEt, @NonNull ProgressBar loyaltyRedeemPb,
            @NonNull TextInputLayout loyaltyRedeemTil) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.loyaltyRedeemDescription3Tv = loyaltyRedeemDescription3Tv;
        this.loyaltyRedeemDescriptionEurosTv = loyaltyRedeemDescriptionEurosTv;
        this.loyaltyRedeemDescriptionPointsTv = loyaltyRedeemDescriptionPointsTv;
        this.loyaltyRedeemBtn = loyaltyRedeemBtn;
        this.loyaltyRedeemEt = loyaltyRedeemEt;
        this.loyaltyRedeemPb = loyaltyRedeemPb;
        this.loyaltyRedeemTil = loyaltyRedeemTil;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetLoyaltyRedeemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params for the root's layout
        // attributes; attaching is done separately below.
        View root = inflater.inflate(R.layout.bottom_sheet_loyalty_redeem, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLoyaltyRedeemBinding bind(@NonNull View rootView) {
        // Each lookup is findViewById on the root, which returns null for an id not in the tree;
        // the result is passed on unchecked, and argument order must match the constructor's
        // parameters.
        return new BottomSheetLoyaltyRedeemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.closeBtn),
                rootView.findViewById(R.id.loyaltyRedeemDescription3Tv),
                rootView.findViewById(R.id.loyaltyRedeemDescriptionEurosTv),
                rootView.findViewById(R.id.loyaltyRedeemDescriptionPointsTv),
                rootView.findViewById(R.id.loyaltyRedeemBtn),
                rootView.findViewById(R.id.loyaltyRedeemEt),
                rootView.findViewById(R.id.loyaltyRedeemPb),
                rootView.findViewById(R.id.loyaltyRedeemTil));
    }
}
