/*
 * Base for the app's presenters, built on Mosby's MvpBasePresenter. It logs a screen view on
 * attach when getScreenName returns a value. Every subscription added through addSubscription is
 * kept in one CompositeSubscription that detachView clears. Context and string lookups go through
 * the attached view and fall back to null or an empty string once the view is gone.
 */
package com.raldarel.android.senukai.base.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends BaseMvpView> extends MvpBasePresenter<V> {

    public AnalyticsLogger analyticsLogger;
    /**
     * clear() unsubscribes the members but keeps the composite usable, so subscriptions added
     * after a later attachView still take effect.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    public BasePresenter(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    private boolean isSubscribed() {
        return ! subscription.isUnsubscribed();
    }

    private void unsubscribe() {
        subscription.clear();
    }

    public void addSubscription(Subscription subscription) {
        this.subscription.add(subscription);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        unsubscribe();
    }

    @Nullable
    public Context getContext() {
        return isViewAttached() ? getView().getContext() : null;
    }

    @NonNull
    public String getString(@StringRes int resId) {
        return isViewAttached() ? getView().getString(resId) : "";
    }

    public void trackScreenName(String screenTrackerName) {
        analyticsLogger.logScreenView(screenTrackerName);
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if(getScreenName() != null) {
            trackScreenName(getScreenName());
        }
    }

    @Nullable
    public String getScreenName() {
        // Null by default, which makes attachView skip screen tracking; subclasses return a name
        // to have it logged.
        return null;
    }

    public void onViewLoaded() {}
}
