/*
 * Serves app settings, taken either from the API or from the copy stored in Prefs, and derives the
 * privacy and terms URLs from them. getSettings in mode 1 puts the stored value ahead of the API
 * response. The two URL getters block on the first value of that stream and fall back to a fixed
 * URL.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.settings.Settings;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.utils.Prefs;

import com.squareup.sqlbrite.BriteDatabase;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SupportRepository extends BaseRepository {

    public final Observable<MobileAPI> apiObservable;
    public final RetryStrategy retryStrategy;
    public final Prefs prefs;

    private SupportRepository(BriteDatabase database,
                              MobileAPI api,
                              Prefs prefs,
                              RetryStrategy retryStrategy) {
        super(database);
        this.apiObservable = Observable.just(api);
        this.prefs = prefs;
        this.retryStrategy = retryStrategy;
    }

    public static SupportRepository create(BriteDatabase database,
                                           MobileAPI api,
                                           Prefs prefs,
                                           RetryStrategy retryStrategy) {
        return new SupportRepository(database, api, prefs, retryStrategy);
    }

    public Observable<Settings> getSettings(int mode) {
        // mode 1: emit the stored settings first, then refresh them from the API
        if (mode == 1) {
            return Observable.concat(getSettingsLocal(), getSettingsRemote());
        } else {
            return getSettingsRemote();
        }
    }

    /**
     * The 5-second timeout sits before retryWhen. Each retry therefore resubscribes with a fresh
     * timeout, and a timeout error is passed to the retry strategy.
     */
    private Observable<Settings> getSettingsRemote() {
        return Observable.defer(() -> remoteSettings())
                .timeout(5L, TimeUnit.SECONDS)
                .retryWhen(retryStrategy.get());
    }

    private Observable<Settings> getSettingsLocal() {
        return Observable.defer(() -> settingsFromPrefs());
    }

    public String getPrivacyUrl() {
        // Mode 1 reads the stored settings before the API. The subscription runs on
        // Schedulers.io().
        Settings settings = getSettings(1)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> null)
                .toBlocking()
                .first();
        // The first emission wins: the stored settings if Prefs holds any, otherwise the first API
        // result. An error along the way becomes null and so yields the fixed URL. The calling
        // thread blocks until one of these happens.
        return settings != null
                ? settings.getPrivacyUrl()
                : "https://www.store.example/kp/pirkimo-taisykles/x?mobile=1";
    }

    public String getTermsUrl() {
        // Does the same blocking lookup as getPrivacyUrl, but reads the terms URL.
        Settings settings = getSettings(1)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> null)
                .toBlocking()
                .first();
        return settings != null
                ? settings.getTermsUrl()
                : "https://www.store.example/kp/pirkimo-taisykles/x?mobile=1";
    }

    private Observable<Settings> remoteSettings() {
        return apiObservable.flatMap(MobileAPI::getSettings);
    }

    private Observable<Settings> settingsFromPrefs() {
        // With no stored settings the filter emits nothing and completes, so concat moves straight
        // on to the API.
        return Observable.just(prefs.getSettings())
                .filter(settings -> settings != null);
    }
}
