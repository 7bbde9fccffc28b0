/*
 * Dispatches a click on the filter screen by a type code fixed when the listener is created. Type
 * 0 closes the activity, and any other value asks the activity's presenter to clear the filters.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.View;

public final class FilterActivityClickListener implements View.OnClickListener {
    public final int type;
    public final FilterActivity activity;

    public FilterActivityClickListener(FilterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                activity.getPresenter().clear();
                break;
            }
        }
    }
}
