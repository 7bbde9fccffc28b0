/*
 * Exposes the views of view_checkout_progress after they are inflated straight into a caller's
 * container. inflate adds the layout's children to parent, and bind then looks up each of eleven
 * ids under parent. The binding's root is therefore parent itself, and all fields are filled from
 * searches of parent's subtree. Unlike the checking bindings above, no lookup result is tested
 * before it is stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raldarel.android.senukai.R;

/** View binding of layout/view_checkout_progress (a merge layout), in the form the view binding compiler writes. */
public final class ViewCheckoutProgressBinding implements ViewBinding {
    /**
     * The caller's container, not a view created by this layout.
     */
    @NonNull private final View rootView;
    /**
     * The fields come in delivery, payment and review groups of click area, icon and label, plus
     * firstProgressStageView and secondProgressStageView.
     */
    @NonNull public final View deliveryClickArea;
    @NonNull public final ImageView deliveryIv;
    @NonNull public final TextView deliveryLabelTv;
    @NonNull public final View firstProgressStageView;
    @NonNull public final View paymentClickArea;
    @NonNull public final ImageView paymentIv;
    @NonNull public final TextView paymentLabelTv;
    @NonNull public final View reviewClickArea;
    @NonNull public final ImageView reviewIv;
    @NonNull public final TextView reviewLabelTv;
    @NonNull public final View secondProgressStageView;

    private ViewCheckoutProgressBinding(@NonNull View rootView, @NonNull View deliveryClickArea, @NonNull ImageView deliveryIv,
            @NonNull TextView deliveryLabelTv, @NonNull View firstProgressStageView, @NonNull View paymentClickArea,
            @NonNull ImageView paymentIv, @NonNull TextView paymentLabelTv, @NonNull View reviewClickArea,
            @NonNull ImageView reviewIv, @NonNull TextView reviewLabelTv, @NonNull View secondProgressStageView) {
        this.rootView = rootView;
        this.deliveryClickArea = deliveryClickArea;
        this.deliveryIv = deliveryIv;
        this.deliveryLabelTv = deliveryLabelTv;
        this.firstProgressStageView = firstProgressStageView;
        this.paymentClickArea = paymentClickArea;
        this.paymentIv = paymentIv;
        this.paymentLabelTv = paymentLabelTv;
        this.reviewClickArea = reviewClickArea;
        this.reviewIv = reviewIv;
        this.reviewLabelTv = reviewLabelTv;
        this.secondProgressStageView = secondProgressStageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null, because the two-argument inflate attaches to it and bind searches
     * it.
     */
    @NonNull
    public static ViewCheckoutProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_checkout_progress, parent);
        return bind(parent);
    }

    /**
     * Each findViewById result is passed on unchecked and cast by inference to the matching
     * parameter type. rootView must therefore contain all eleven ids with views of those types: an
     * absent id yields a null field, and a wrong class throws ClassCastException.
     */
    @NonNull
    public static ViewCheckoutProgressBinding bind(@NonNull View rootView) {
        return new ViewCheckoutProgressBinding(rootView,
                rootView.findViewById(R.id.deliveryClickArea),
                rootView.findViewById(R.id.deliveryIv),
                rootView.findViewById(R.id.deliveryLabelTv),
                rootView.findViewById(R.id.firstProgressStageView),
                rootView.findViewById(R.id.paymentClickArea),
                rootView.findViewById(R.id.paymentIv),
                rootView.findViewById(R.id.paymentLabelTv),
                rootView.findViewById(R.id.reviewClickArea),
                rootView.findViewById(R.id.reviewIv),
                rootView.findViewById(R.id.reviewLabelTv),
                rootView.findViewById(R.id.secondProgressStageView));
    }
}
