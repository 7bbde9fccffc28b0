/*
 * Filters the available pick-up points by a free-text query and pushes the matches to the
 * fragment. A search input action from the dispatcher sets the query on the view, which calls
 * refresh. refresh sends a progress-on action and filters on an io thread, then on the main thread
 * sends progress-off and displays the result. Matching ignores accents and case, and normalized
 * strings are cached in a map shared by the filter and a background pre-filling pass.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import androidx.collection.ArrayMap;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.utils.TextUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.text.Normalizer;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParcelTerminalSelectionPresenter extends BaseDispatchPresenter<ParcelTerminalSelectionView> {

    /**
     * Maps raw text to its normalized form. It is read and written only inside the synchronized
     * normalize, because both refresh chains call normalize from io threads.
     */
    public final Map<String, String> normalizedCache = new ArrayMap();

    public ParcelTerminalSelectionPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    private boolean contains(PickUpPoint pickUpPoint, String query) {
        // The query is split on single spaces into terms, and every term must appear in some
        // field.
        return pickUpPoint != null && query != null && contains(extractSearchableContent(pickUpPoint), query.split(" "));
    }

    private String[] extractSearchableContent(PickUpPoint pickUpPoint) {
        return new String[]{
                pickUpPoint.getName(),
                pickUpPoint.getFormattedDescription(),
                pickUpPoint.getProvider(),
                pickUpPoint.getCity() != null ? pickUpPoint.getCity().getName() : null};
    }

    private boolean matchesRestrictions(PickUpPoint pickUpPoint) {
        boolean matches = false;
        if (pickUpPoint == null) {
            return false;
        }
        String query = getView().getQuery();
        // An empty query keeps every point.
        if (TextUtils.isEmpty(query) || contains(pickUpPoint, query)) {
            matches = true;
        }
        return matches;
    }

    private synchronized String normalize(String text) {
        String normalized;
        if (this.normalizedCache.containsKey(text)) {
            normalized = this.normalizedCache.get(text);
        } else {
            // NFD splits accented letters into a base letter plus a combining mark. The marks are
            // dropped and the text is lower-cased, so Café becomes cafe.
            normalized = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
            this.normalizedCache.put(text, normalized);
        }
        return normalized;
    }

    private void onRefresh(List<PickUpPoint> list) {
        if (isViewAttached()) {
            dispatcher.send(Action.create("action.search.progress", false));
            getView().setDisplayedParcelTerminals(list);
        }
    }

    private void onRefreshError(Throwable error) {
        dispatcher.send(Action.create("action.search.progress", false));
        Timber.e(error);
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        String type = action.getType();
        // Only search input is handled here; its data is the text dispatched by the activity
        // presenter.
        if (type.equals("action.search.input") && isViewAttached()) {
            getView().setQuery((String) action.getData());
        }
    }

    public void refresh() {
        if (isViewAttached()) {
            // The activity presenter shows the progress bar on this action; onRefresh and
            // onRefreshError send false to hide it.
            dispatcher.send(Action.create("action.search.progress", true));
            addSubscription(Observable
                    .from(getView().getAvailableParcelTerminals())
                    .filter(this::matchesRestrictions)
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRefresh, this::onRefreshError));
            // Fills the normalization cache in the background
            Observable
                    .from(getView().getAvailableParcelTerminals())
                    .map(this::extractSearchableContent)
                    .flatMap(strings -> Observable.from(strings))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .forEach(this::normalize, Timber::e);
        }
    }

    public void select(PickUpPoint pickUpPoint) {
        if (isViewAttached()) {
            getView().setResult(pickUpPoint);
            getView().close();
        }
    }

    private boolean contains(String[] fields, String[] terms) {
        // Each distinct normalized term starts as false and flips to true once any non-null field
        // contains it; duplicate terms collapse to one key. Example: the query vilnius akro
        // against the name Akropolis and the city Vilnius marks both terms, so the point matches.
        Map termMatches = new ArrayMap();
        boolean matches = false;
        for (String term : terms) {
            if (term != null) {
                termMatches.put(normalize(term), false);
            }
        }
        for (String field : fields) {
            if (field != null) {
                String normalizedField = normalize(field);
                for (String term : (Set<String>) termMatches.keySet()) {
                    if (term != null && normalizedField.contains(term)) {
                        termMatches.put(term, true);
                    }
                }
            }
        }
        // A query with no terms at all counts as no match.
        if (termMatches.size() > 0 && !termMatches.containsValue(false)) {
            matches = true;
        }
        return matches;
    }
}
