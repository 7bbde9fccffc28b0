/*
 * Routes a click on the filter screen to the activity's presenter, chosen by a type code fixed at
 * creation. Type 0 calls onCartMenuClick, and any other value submits the filter.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.View;

public final class FilterActivityOptionClickListener implements View.OnClickListener {
    public final int type;
    public final FilterActivity activity;

    public FilterActivityOptionClickListener(FilterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                activity.getPresenter().onCartMenuClick();
                break;
            }
            default: {
                activity.getPresenter().submit();
                break;
            }
        }
    }
}
