/*
 * Holds the views of the add-discount-code sheet: a text field inside its input layout, an add
 * button with its progress bar, and a close button. inflate builds the layout and hands its top
 * view to bind, which finds each child by id once and keeps it in a public final field. getRoot
 * returns that top view so the caller can show it.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_add_discount_code, in the form the view binding compiler writes. */
public final class BottomSheetAddDiscountCodeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialButton addDiscountCodeBtn;
    @NonNull public final ProgressBar addDiscountCodePb;
    @NonNull public final MaterialButton closeBtn;
    @NonNull public final TextInputEditText discountCodeEditText;
    @NonNull public final TextInputLayout discountCodeTextInput;

    /**
     * Private, so instances come only from bind, which passes the views in this parameter order.
     */
    private BottomSheetAddDiscountCodeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addDiscountCodeBtn,
            @NonNull ProgressBar addDiscountCodePb, @NonNull MaterialButton closeBtn,
            @NonNull TextInputEditText discountCodeEditText, @NonNull TextInputLayout discountCodeTextInput) {
        this.rootView = rootView;
        this.addDiscountCodeBtn = addDiscountCodeBtn;
        this.addDiscountCodePb = addDiscountCodePb;
        this.closeBtn = closeBtn;
        this.discountCodeEditText = discountCodeEditText;
        this.discountCodeTextInput = discountCodeTextInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddDiscountCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout's own top view, which bind casts
        // to LinearLayout; parent only lends layout params and may be null.
        View root = inflater.inflate(R.layout.bottom_sheet_add_discount_code, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddDiscountCodeBinding bind(@NonNull View rootView) {
        // Each child is found with findViewById anywhere below rootView; the root must be a
        // LinearLayout, or the cast throws ClassCastException.
        return new BottomSheetAddDiscountCodeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.addDiscountCodeBtn),
                rootView.findViewById(R.id.addDiscountCodePb),
                rootView.findViewById(R.id.closeBtn),
                rootView.findViewById(R.id.discountCodeEditText),
                rootView.findViewById(R.id.discountCodeTextInput));
    }
}
