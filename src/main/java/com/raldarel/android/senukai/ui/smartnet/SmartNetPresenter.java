/*
 * Loads the SmartNet card through the repository on an io thread, hands it to the main thread, and
 * exposes loading, error and balance-visibility flags as LiveData. load() sets loading to true
 * when it subscribes and back to false when the stream ends. A loaded card becomes a presentation
 * model on the attached view, while a failure only raises the error flag. The barcode and
 * manage-card actions read from whatever model the view currently holds. The manage URL gets the
 * stored access token appended as a query parameter before it opens in a browser.
 */
package com.raldarel.android.senukai.ui.smartnet;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;
import com.raldarel.android.senukai.data.repository.SmartNetRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class SmartNetPresenter extends BasePresenter<SmartNetView> {

    public final Prefs prefs;
    public final SmartNetRepository smartNetRepository;
    public final Features features;

    /**
     * Starts as true, so observers see a loading state before load() has subscribed.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> showingBalance = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> error = new MutableLiveData<>(false);

    public SmartNetPresenter(
            AnalyticsLogger analyticsLogger,
            Prefs prefs,
            SmartNetRepository smartNetRepository,
            Features features
    ) {
        super(analyticsLogger);
        this.prefs = prefs;
        this.smartNetRepository = smartNetRepository;
        this.features = features;
    }

    @Nullable
    @Override
    public String getScreenName() {
        return "sn-card";
    }

    private void markLoadingStarted() {
        // postValue rather than setValue, because the doOnSubscribe and doOnTerminate steps in
        // load() run on the io thread, not the main thread.
        loading.postValue(true);
    }

    private void markLoadingFinished() {
        loading.postValue(false);
    }

    /**
     * The throwable is not inspected: every failure sets the same flag, and this class never sets
     * it back to false.
     */
    public void onErrorLoadingSmartNetCard(Throwable throwable) {
        error.postValue(true);
    }

    /**
     * The view update is skipped while detached, but showingBalance is still posted. The LiveData
     * keeps that value for an observer that attaches later.
     */
    private void onSmartNetCardLoaded(SmartNetCard smartNetCard) {
        if (isViewAttached()) {
            getView().setSmartNetPresentationModel(SmartNetPresentationModel.create(smartNetCard));
        }
        // The feature flag is read again on every load, so a change in features takes effect on
        // the next successful load.
        showingBalance.postValue(features.hasFeature("smart_net_balance"));
    }

    public String appendToken(String uri) {
        Uri uriPath = Uri.parse(uri);
        uri = uriPath.buildUpon()
                .appendQueryParameter("access_token", prefs.getAccessToken())
                .build()
                .toString();
        return uri;
    }


    public void load() {
        // doOnSubscribe and doOnTerminate come before subscribeOn, so they run on the io thread.
        // doOnTerminate fires on both success and error, so loading is cleared either way. Only
        // the final callbacks run on the main thread.
        addSubscription(smartNetRepository.getSmartNetCard()
                .doOnSubscribe(this::markLoadingStarted)
                .doOnTerminate(this::markLoadingFinished)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSmartNetCardLoaded, this::onErrorLoadingSmartNetCard));
    }

    public void openBarcodeScreen() {
        if (isViewAttached()) {
            // Reads the barcode from the model the view holds right now, which the view state may
            // have restored, not only from the latest load.
            getView().openBarcodeScreen(getView().getSmartNetPresentationModel().getBarcode());
        }
    }

    public void openManageCard() {
        if (isViewAttached()) {
            String manageUrl = getView().getSmartNetPresentationModel().getManageUrl();
            // With no manage URL in the model, nothing opens.
            if (manageUrl != null) {
                getView().openUrlInBrowser(appendToken(manageUrl));
            }
        }
    }

    /**
     * Entry points for CheckoutCallbackDispatcher, PresenterOnSubscribeCallback and
     * PresenterAfterTerminateCallback.
     */
    public static void forwardCardLoaded(SmartNetPresenter presenter, SmartNetCard smartNetCard) {
        presenter.onSmartNetCardLoaded(smartNetCard);
    }

    /**
     * Same effect as the doOnSubscribe step in load().
     */
    public static void forwardOnSubscribe(SmartNetPresenter presenter) {
        presenter.markLoadingStarted();
    }

    /**
     * Same effect as the doOnTerminate step in load().
     */
    public static void forwardAfterTerminate(SmartNetPresenter presenter) {
        presenter.markLoadingFinished();
    }
}
