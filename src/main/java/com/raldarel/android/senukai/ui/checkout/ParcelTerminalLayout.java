/*
 * Stacks three text lines in a padded vertical card, built in code by init from either
 * constructor. Each setter fills one line; the description and provider lines collapse when empty,
 * while the title line always stays.
 */
package com.raldarel.android.senukai.ui.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.android.senukai.utils.Utils;

/**
 * A parcel terminal's card: its name, its description (address, hours) and the provider that
 * runs it.
 */
public class ParcelTerminalLayout extends LinearLayout {

    public TextView titleView;
    public TextView descriptionView;
    public TextView providerView;

    public ParcelTerminalLayout(Context context) {
        super(context);
        init();
    }

    public ParcelTerminalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Only the padding is converted here; the three TextViews keep their default styling and
        // stack in the order they are added: title, description, provider.
        int padding = Utils.convertDp2Pixels(getContext(), 12);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(getContext());
        descriptionView = new TextView(getContext());
        providerView = new TextView(getContext());
        addView(titleView);
        addView(descriptionView);
        addView(providerView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }

    public void setProvider(CharSequence provider) {
        providerView.setText(provider);
        // GONE is used rather than INVISIBLE so an empty provider takes no space and the card
        // shrinks; a null provider counts as empty.
        providerView.setVisibility(TextUtils.isEmpty(provider) ? View.GONE : View.VISIBLE);
    }
}
