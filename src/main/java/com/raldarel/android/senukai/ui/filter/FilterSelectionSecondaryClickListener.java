/*
 * Handles the selection screen's secondary buttons by type code. Type 0 goes to the activity's
 * static clear handler and any other value to its cart handler, each given the activity and the
 * clicked view.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.View;

public final class FilterSelectionSecondaryClickListener implements View.OnClickListener {
    public final int type;
    public final FilterSelectionActivity activity;

    public FilterSelectionSecondaryClickListener(FilterSelectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FilterSelectionActivity.onClearClick(activity, view);
                break;
            }
            default: {
                FilterSelectionActivity.onCartClick(activity, view);
                break;
            }
        }
    }
}
