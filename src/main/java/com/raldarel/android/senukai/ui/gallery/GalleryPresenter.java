/*
 * The gallery presenter: load passes the URLs and then the position to the attached view, and does
 * nothing when no view is attached. Sending the URLs first gives the pager its pages before one is
 * selected. getScreenName returns the fixed name "Gallery".
 */
package com.raldarel.android.senukai.ui.gallery;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class GalleryPresenter extends BasePresenter<GalleryView> {

    public GalleryPresenter(AnalyticsLogger analyticsLogger) {
        super(analyticsLogger);
    }

    public void load(String[] imageUrls, int position) {
        if (isViewAttached()) {
            getView().setImages(imageUrls);
            getView().setPosition(position);
        }
    }

    @Override
    @Nullable
    public String getScreenName() {
        return "Gallery";
    }
}
