/*
 * Provides rows for shipping methods on top of BaseSelectionAdapter, which holds the items and the
 * selection handling. Each row shows the method's image, name and description. Unavailable methods
 * are made unclickable, recoloured, given another background and shown without a divider. select
 * marks the rows whose id matches a given method, which the fragment uses to preselect the method
 * already on the order.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.BaseSelectionAdapter;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.Utils;

public class ShippingMethodSelectionAdapter
        extends BaseSelectionAdapter<ShippingMethod> {

    @Override
    public BaseSelectionViewHolder createViewHolder(View view) {
        return new ShippingMethodSelectionViewHolder(view);
    }

    public void select(ShippingMethod shippingMethod) {
        // A null method changes nothing. Every row whose id matches is passed to setSelected with
        // false as the second argument, not just the first match, and null items are skipped.
        if (shippingMethod != null) {
            long shippingMethodId = shippingMethod.getId();
            for (int i = 0, count = getItemCount(); i < count; i++) {
                ShippingMethod other = getItem(i);
                if (other != null && other.getId() == shippingMethodId) {
                    setSelected(i, false);
                }
            }
        }
    }

    @Override
    public int getViewResourceId() {
        return 2131558628;
    }

    public class ShippingMethodSelectionViewHolder extends BaseSelectionViewHolder {

        public final ImageView imageView;
        public final TextView titleView;
        public final TextView infoView;
        public final View divider;

        public ShippingMethodSelectionViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);
            infoView = view.findViewById(R.id.info);
            divider = view.findViewById(2131362034);
        }

        private void setAvailability(boolean available) {
            // Rows for unavailable methods stop being clickable.
            itemView.setClickable(available);

            // Title and info colours differ between the two states. For example, the info colour
            // in the available state is the same resource as the title colour in the unavailable
            // state.
            titleView.setTextColor(available
                    ? ColorUtils.getColorCached(itemView.getContext(), 2131100403)
                    : ColorUtils.getColorCached(itemView.getContext(), 2131100406));
            infoView.setTextColor(available
                    ? ColorUtils.getColorCached(itemView.getContext(), 2131100406)
                    : ColorUtils.getColorCached(itemView.getContext(), 2131100407));
            ResourceUtils.setBackground(itemView, available
                    ? 2131099694
                    : 2131100385);
            divider.setVisibility(available ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(ShippingMethod shippingMethod) {
            // The base bind runs first, before this row fills its own views.
            super.bind(shippingMethod);
            Utils.loadImage(imageView.getContext(), shippingMethod.getMobileImageUrl(), imageView);
            titleView.setText(shippingMethod.getName());
            infoView.setText(shippingMethod.getDescription());
            // Availability is applied on every bind because holders are reused. A holder recycled
            // from an unavailable method must get its clickability, colours, background and
            // divider back.
            setAvailability(shippingMethod.isAvailable());
        }

    }

}
