/*
 * Holds the views of the remove-discount-code sheet: a positive button, a negative button and a
 * progress bar. inflate builds the layout detached and passes its root to bind, which finds the
 * three views by id under that LinearLayout root and keeps them in public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_remove_discount_code, in the form the view binding compiler writes. */
public final class BottomSheetRemoveDiscountCodeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialButton negativeBtn;
    @NonNull public final MaterialButton positiveBtn;
    @NonNull public final ProgressBar removeDiscountCodePb;

    private BottomSheetRemoveDiscountCodeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton negativeBtn,
            @NonNull MaterialButton positiveBtn, @NonNull ProgressBar removeDiscountCodePb) {
        this.rootView = rootView;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.removeDiscountCodePb = removeDiscountCodePb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRemoveDiscountCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root rather than parent, so bind gets
        // the LinearLayout it casts.
        View root = inflater.inflate(R.layout.bottom_sheet_remove_discount_code, parent, false);
        // parent is used directly only here, so attachToParent true with a null parent fails on
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRemoveDiscountCodeBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order: negative button, positive button, then the
        // progress bar.
        return new BottomSheetRemoveDiscountCodeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.negativeBtn),
                rootView.findViewById(R.id.positiveBtn),
                rootView.findViewById(R.id.removeDiscountCodePb));
    }
}
