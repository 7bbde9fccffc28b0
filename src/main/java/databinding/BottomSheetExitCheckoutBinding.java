/*
 * Holds the back, close and exit buttons of the exit-checkout sheet layout, found by id under a
 * LinearLayout root. Callers get an instance from inflate or bind and reach the buttons through
 * its fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/bottom_sheet_exit_checkout, in the form the view binding compiler writes. */
public final class BottomSheetExitCheckoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialButton back;
    @NonNull public final MaterialButton close;
    @NonNull public final MaterialButton exit;

    private BottomSheetExitCheckoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton back,
            @NonNull MaterialButton close, @NonNull MaterialButton exit) {
        this.rootView = rootView;
        this.back = back;
        this.close = close;
        this.exit = exit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetExitCheckoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the call returns the layout's own root for bind; that root is
        // added to parent afterwards only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.bottom_sheet_exit_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetExitCheckoutBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws; the buttons are found at any depth
        // below it.
        return new BottomSheetExitCheckoutBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.back),
                rootView.findViewById(R.id.close),
                rootView.findViewById(R.id.exit));
    }
}
