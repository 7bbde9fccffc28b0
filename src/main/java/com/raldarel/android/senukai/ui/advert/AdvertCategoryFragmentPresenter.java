/*
 * Turns grid clicks into resource items. Each handler runs only while a view is attached: it reads
 * the current model through getData, picks the item for the clicked element and hands it back to
 * the view's onItemClick. Text and visual positions go straight to the model's getters.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class AdvertCategoryFragmentPresenter
        extends BasePresenter<AdvertCategoryFragmentView> {

    public AdvertCategoryFragmentPresenter(AnalyticsLogger logger) {
        super(logger);
    }

    /**
     * The position is unused because the model exposes one base item.
     */
    public void onBaseItemClick(int position) {
        if (isViewAttached()) {
            getView().onItemClick(getView().getData().getBase());
        }
    }

    public void onHeaderItemClick() {
        if (isViewAttached()) {
            getView().onItemClick(getView().getData().getHeaderResource());
        }
    }

    public void onTextItemClick(int position) {
        if (isViewAttached()) {
            getView().onItemClick(getView().getData().getText(position));
        }
    }

    public void onVisual1xItemClick(int position) {
        if (isViewAttached()) {
            getView().onItemClick(getView().getData().getVisual1X(position));
        }
    }

    public void onVisual2xItemClick(int position) {
        if (isViewAttached()) {
            getView().onItemClick(getView().getData().getVisual2X(position));
        }
    }

}
