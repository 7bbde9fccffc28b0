/*
 * Exposes the three views of view_checkout_toolbar after inflate has attached them straight to a
 * caller's container. bind then finds them under that container, which becomes the binding's root.
 * Lookups are stored without any presence check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raldarel.android.checkout.common.views.CheckoutProgressView;
import com.raldarel.android.senukai.R;

/** View binding of layout/view_checkout_toolbar (a merge layout), in the form the view binding compiler writes. */
public final class ViewCheckoutToolbarBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was passed to bind.
     */
    @NonNull private final View rootView;
    @NonNull public final CheckoutProgressView checkoutProgressView;
    @NonNull public final MaterialButton closeBtn;
    @NonNull public final TextView toolbarTitleTv;

    private ViewCheckoutToolbarBinding(@NonNull View rootView, @NonNull CheckoutProgressView checkoutProgressView,
            @NonNull MaterialButton closeBtn, @NonNull TextView toolbarTitleTv) {
        this.rootView = rootView;
        this.checkoutProgressView = checkoutProgressView;
        this.closeBtn = closeBtn;
        this.toolbarTitleTv = toolbarTitleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no null guard on parent, yet the inflater attaches the layout to it and bind
     * searches it, so parent must be non-null.
     */
    @NonNull
    public static ViewCheckoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_checkout_toolbar, parent);
        return bind(parent);
    }

    /**
     * Each lookup goes unchecked into the constructor. An absent id leaves that field null, and a
     * view of another class throws ClassCastException at the inferred cast.
     */
    @NonNull
    public static ViewCheckoutToolbarBinding bind(@NonNull View rootView) {
        return new ViewCheckoutToolbarBinding(rootView,
                rootView.findViewById(R.id.checkoutProgressView),
                rootView.findViewById(R.id.closeBtn),
                rootView.findViewById(R.id.toolbarTitleTv));
    }
}
