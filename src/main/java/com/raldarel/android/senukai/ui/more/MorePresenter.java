/*
 * Supplies the two lists for the more screen: a fixed list of store locator and language entries
 * built locally, and a list of web links built from the texts in the server settings. load() sends
 * the fixed list at once and then requests settings on an IO thread, mapping each text to a row on
 * the main thread. Taps come back through dispatchAction, which passes the Action to the shared
 * dispatcher.
 */
package com.raldarel.android.senukai.ui.more;

import timber.log.Timber;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.settings.Settings;
import com.raldarel.android.senukai.data.models.response.settings.Text;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class MorePresenter extends BaseDispatchPresenter<MoreView> {

    public final Observable<MobileAPI> apiSource;

    public MorePresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, MobileAPI mobileAPI) {
        super(analyticsLogger, dispatcher);
        // Wrapping the API in a one-item Observable lets flatMap call getSettings at subscription
        // time, which subscribeOn moves to the IO scheduler.
        this.apiSource = Observable.just(mobileAPI);
    }


    public void load() {
        if (isViewAttached()) {
            ArrayList<MoreAction> items = new ArrayList<>();

            items.add(MoreAction.create(getString(R.string.more_store_locator), Action.create("action.open.stores")));
            items.add(MoreAction.create(getString(R.string.more_language_select), Action.create("action.open.select.language")));

            getView().setStaticItems(ListStream.from(items, ArrayList.class).collect());
        }

        // Subscribed even when no view is attached; applySettings checks attachment again when the
        // result arrives.
        addSubscription(apiSource.flatMap(MobileAPI::getSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySettings, MorePresenter::logLoadError));
    }

    /**
     * Failures are only logged, so the dynamic list keeps whatever it showed before.
     */
    private static void logLoadError(Throwable t) {
        Timber.d(t, t.getMessage());
    }

    private void applySettings(Settings settings) {
        if (isViewAttached()) {
            List<MoreAction> moreActions = ListStream.from(settings.getTexts()).map(MorePresenter::buildMoreAction).collect();
            getView().setDynamicItems(moreActions);
        }
    }

    private static MoreAction buildMoreAction(Text text) {
        // Each text becomes a row with its title and an "action.web.open" Action whose payload
        // holds the same title and the url.
        return MoreAction.create(text.getTitle(), Action.create("action.web.open", Text.create(text.getTitle(), text.getUrl())));
    }

    public void dispatchAction(Action action) {
        dispatcher.send(action);
    }

    /**
     * The static entry point of the shared callback dispatcher: settings that arrived.
     */
    public static void onSettingsLoaded(MorePresenter presenter, Settings settings) {
        // Runs the same attachment check as the network path, so with no attached view nothing
        // happens.
        presenter.applySettings(settings);
    }
}
