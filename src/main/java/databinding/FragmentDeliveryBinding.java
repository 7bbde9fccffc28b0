/*
 * Gives typed access to the delivery options layout's root LinearLayout, toolbar, progress bar,
 * error label and options view. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then hand the root to bind. bind looks up the four children
 * and builds the binding through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.checkout.common.views.CheckoutToolbar;
import com.raldarel.android.checkout.delivery.ui.options.views.DeliveryOptionsView;
import com.raldarel.android.senukai.R;

/** View binding of layout/fragment_delivery, in the form the view binding compiler writes. */
public final class FragmentDeliveryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final CheckoutToolbar toolbar;
    @NonNull public final ProgressBar deliveryPb;
    @NonNull public final TextView generalErrorLabel;
    @NonNull public final DeliveryOptionsView deliveryOptionsView;

    private FragmentDeliveryBinding(@NonNull LinearLayout rootView, @NonNull CheckoutToolbar toolbar, @NonNull ProgressBar deliveryPb,
            @NonNull TextView generalErrorLabel, @NonNull DeliveryOptionsView deliveryOptionsView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.deliveryPb = deliveryPb;
        this.generalErrorLabel = generalErrorLabel;
        this.deliveryOptionsView = deliveryOptionsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryBinding bind(@NonNull View rootView) {
        // Each findViewById infers its view type from the matching constructor parameter, so a
        // view of another type throws ClassCastException here. The root cast likewise requires a
        // LinearLayout.
        return new FragmentDeliveryBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.deliveryPb),
                rootView.findViewById(R.id.generalErrorLabel),
                rootView.findViewById(R.id.deliveryOptionsView));
    }
}
