/*
 * Compound bar that inflates view_checkout_bar into itself and exposes a total-price text and one
 * action button. All three constructors call inflate, so the child references are set however the
 * view is created. setValue takes either a number, shown with the price format and currency symbol
 * inside the in-total string, or an already formatted string placed in the custom price string.
 */
package com.raldarel.android.senukai.ui.checkout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.CurrencyUtils;

public class CheckoutBar extends LinearLayout {

    public TextView valueView;
    public Button actionButton;

    public CheckoutBar(Context context) {
        super(context);
        inflate();
    }

    public CheckoutBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public CheckoutBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        // attachToRoot is true, so the layout's children are added directly under this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_checkout_bar, this, true);
        valueView = (TextView) findViewById(R.id.value_view);
        actionButton = (Button) findViewById(R.id.action_button);
    }

    public void setActionText(@StringRes final int textRes, final View.OnClickListener listener) {
        // Both setters do nothing when the inflated layout lacks the expected view.
        if (actionButton != null) {
            actionButton.setText(textRes);
            actionButton.setOnClickListener(listener);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        actionButton.setEnabled(enabled);
    }

    public void setValue(final double value) {
        if (valueView != null) {
            final Resources resources = getResources();
            // The price format string itself is the first argument, followed by the value and the
            // currency symbol; the in-total resource decides how they are combined.
            valueView.setText(resources
                    .getString(R.string.description_in_total, resources.getString(R.string.format_price),
                            value, CurrencyUtils.getCurrencySymbol()));
        }
    }

    public void setValue(String value) {
        if (valueView != null) {
            final Resources resources = getResources();
            valueView.setText(resources
                    .getString(R.string.format_custom_price, resources.getString(R.string.format_price), value));
        }
    }
}
