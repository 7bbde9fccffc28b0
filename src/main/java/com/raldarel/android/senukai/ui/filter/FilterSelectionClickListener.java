/*
 * Handles the selection screen's primary buttons by type code. Type 0 calls the activity's static
 * back handler and any other value calls its submit handler, each given the activity and the
 * clicked view.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.View;

public final class FilterSelectionClickListener implements View.OnClickListener {
    public final int type;
    public final FilterSelectionActivity activity;

    public FilterSelectionClickListener(FilterSelectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FilterSelectionActivity.onBackClick(activity, view);
                break;
            }
            default: {
                FilterSelectionActivity.onSubmitClick(activity, view);
                break;
            }
        }
    }
}
