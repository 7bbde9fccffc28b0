/*
 * Binds the empty-cart view, holding its action button and instruction label. The class has bind
 * but no inflate, so it wraps a tree that is already built, as FragmentCartBinding does for its
 * included emptyCartView.
 */
package com.raldarel.android.checkout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/view_empty_cart, in the form the view binding compiler writes. */
public final class ViewEmptyCartBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialButton emptyCartActionBtn;
    @NonNull public final TextView emptyCartLabelInstructions;

    private ViewEmptyCartBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton emptyCartActionBtn,
            @NonNull TextView emptyCartLabelInstructions) {
        this.rootView = rootView;
        this.emptyCartActionBtn = emptyCartActionBtn;
        this.emptyCartLabelInstructions = emptyCartLabelInstructions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyCartBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws; a null root throws at the first
        // findViewById.
        return new ViewEmptyCartBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.emptyCartActionBtn),
                rootView.findViewById(R.id.emptyCartLabelInstructions));
    }
}
