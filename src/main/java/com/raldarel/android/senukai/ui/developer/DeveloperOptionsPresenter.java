/*
 * Keeps the view's server URL field in sync with stored preferences: it fills the field from prefs
 * on load and, on update, saves the field's value and asks the view to restart.
 */
package com.raldarel.android.senukai.ui.developer;


import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TextUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class DeveloperOptionsPresenter extends BasePresenter<DeveloperOptionsView> {
    public final Prefs prefs;

    public DeveloperOptionsPresenter(AnalyticsLogger logger, Prefs prefs) {
        super(logger);
        this.prefs = prefs;
    }

    // Appends a trailing slash to a non-empty URL that lacks one.
    private String fixUrl(String url) {
        if (url == null || url.length() <= 0 || url.endsWith("/")) {
            return url;
        }
        return url + "/";
    }

    @Override
    public void onViewLoaded() {
        super.onViewLoaded();
        // Fills the field only when it is empty, so text already in the field is not overwritten
        // by the stored URL.
        if (isViewAttached() && TextUtils.isEmpty(getView().getServerUrl())) {
            getView().setServerUrl(this.prefs.getServerUrl());
        }
    }

    public void update() {
        if (isViewAttached()) {
            // Saves before restarting, because the restart ends the process and a later write
            // would never run.
            this.prefs.setServerUrl(fixUrl(getView().getServerUrl()));
            getView().restart();
        }
    }
}
