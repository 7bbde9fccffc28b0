/*
 * Finds an amount EditText and decrement and increment MaterialButtons under a caller's parent
 * after inflating layout product_amount into it. Because inflate binds parent, getRoot returns the
 * caller's view rather than one from the layout. The three lookups in bind run over parent's whole
 * subtree. The views are only located here; no listener or value logic is attached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/** View binding of layout/product_amount (a merge layout), in the form the view binding compiler writes. */
public final class ProductAmountBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final EditText amountInput;
    @NonNull public final MaterialButton decrementButton;
    @NonNull public final MaterialButton incrementButton;

    private ProductAmountBinding(@NonNull View rootView, @NonNull EditText amountInput, @NonNull MaterialButton decrementButton, @NonNull MaterialButton incrementButton) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** A merge layout has no root of its own, so it is always inflated into the parent. */
    @NonNull
    public static ProductAmountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        inflater.inflate(R.layout.product_amount, parent, true);
        return bind(parent);
    }

    @NonNull
    public static ProductAmountBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order: amountInput, then decrementButton, then
        // incrementButton. The two buttons share a type, so swapping them would still compile.
        return new ProductAmountBinding(rootView,
                rootView.findViewById(R.id.amountInput),
                rootView.findViewById(R.id.decrementButton),
                rootView.findViewById(R.id.incrementButton));
    }
}
