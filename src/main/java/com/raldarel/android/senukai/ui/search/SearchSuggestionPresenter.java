/*
 * Decides what the search dropdown shows and what each click does. Typed input arrives through
 * onSearchInputChange. Non-empty text goes into searchSubject, whose switchMap chain from
 * attachView fetches suggestions off the main thread and hands them back through
 * SearchPresenterCallback; empty text loads stored search history instead. Suggestion clicks log
 * analytics, push a history entry and tell the view to open results, while query commits, control
 * clicks and input echoes go out as dispatcher actions. The queryActive flag is shared between
 * input handling and the suggestion callback.
 */
package com.raldarel.android.senukai.ui.search;

import rx.subjects.PublishSubject;

import timber.log.Timber;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.search.SearchControl;
import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.data.models.response.search.Suggestion;
import com.raldarel.android.senukai.data.models.response.search.SuggestionsResponse;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.Subscription;

public class SearchSuggestionPresenter extends BaseDispatchPresenter<SearchSuggestionView> {

  public final SearchRepository searchRepository;
  /**
   * A PublishSubject keeps no past values, so queries emitted while nothing is subscribed are not
   * seen.
   */
  public final PublishSubject<String> searchSubject;
  /**
   * True while the latest input was non-empty; read in onSuggestionsLoaded.
   */
  public boolean queryActive;

  public SearchSuggestionPresenter(
      AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher,
      SearchRepository searchRepository,
      FirebaseTracker firebaseTracker) {
    super(analyticsLogger, dispatcher);
    this.searchRepository = searchRepository;
    this.searchSubject = PublishSubject.create();
    queryActive = false;
  }

  @Override public void attachView(SearchSuggestionView view) {
    super.attachView(view);
    // switchMap drops the previous query's request whenever a new query arrives. Typing "dr" then
    // "dri" quickly delivers only the "dri" suggestions. Each attachView adds a new subscription
    // to the same subject.
    Subscription subscription = searchSubject.switchMap(new SearchPresenterFunc(this, 0))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SearchPresenterCallback(this, 1), (Action1<Throwable>) SearchSuggestionPresenter::logSuggestionsError);
    addSubscription(subscription);
  }

  /**
   * Only sends a commit action on the dispatcher. Results are opened by onSearchSubmit, which
   * onDispatchAction calls for the submit action type.
   */
  public void search(String query) {
    dispatcher.send(Action.create("action.search.commit", query));
  }

  /**
   * Passes true for savedInHistory and uses the raw query both as the operation query and as the
   * user query.
   */
  public void onSearchSubmit(String query) {
    analyticsLogger.logSearchInput(query);
    if (isViewAttached()) {
      getView().openResults(Operation.builder().query(query).build(), true, query);
    }
  }

  public void onSearchInputChange(@Nullable String query) {
    // TextUtils.isEmpty treats null and "" alike, so both switch the screen to controls.
    queryActive = !TextUtils.isEmpty(query);
    if (queryActive) {
      showSuggestions(query);
    } else {
      showControls();
    }
  }

  public void onControlClick(SearchControl control) {
    // Types other than 1, 2 and 3 match no case and send nothing.
    switch (control.getType()) {
      case 3:
        dispatcher.send(Action.create("action.open.categories"));
        break;
      case 2:
        dispatcher.send(Action.create("action.open.voice.search"));
        break;
      case 1:
        dispatcher.send(Action.create("action.open.scanner"));
        break;
    }
  }

  public void onProductSuggestionClick(Product product) {
    if (isViewAttached()) {
      getView().openProduct(product);
    }
  }

  public void onTextSuggestionClick(Suggestion suggestion) {
    analyticsLogger.logSearchInput(suggestion.getSuggestion());
    // The history entry is stored before the attachment check, so it is written even when no view
    // is attached.
    searchRepository.pushSearchHistory(SearchHistory.from(suggestion, 1));
    if (isViewAttached()) {
      getView().openResults(Operation.builder()
          .query(suggestion.getSuggestion())
          .categoryKey(suggestion.getKey())
          .categoryValue(suggestion.getValue())
          .build(), true, suggestion.getSuggestion());
    }
    // Sent after opening results; this action type is the one onDispatchAction routes to
    // onSearchInputChange.
    dispatcher.send(Action.create("action.search.input", suggestion.getSuggestion()));
  }

  public void onCategorySuggestionClick(Suggestion categorySuggestion) {
    String userQuery = categorySuggestion.getSuggestion();
    // A parent label, when present, replaces the suggestion text as the user query. For a
    // suggestion "Drills" with parent "Tools", results open with user query "Tools" while
    // analytics still logs "Drills".
    if (categorySuggestion.getParent() != null) {
      userQuery = categorySuggestion.getParent();
    }
    analyticsLogger.logSearchInput(categorySuggestion.getSuggestion());
    searchRepository.pushSearchHistory(SearchHistory.from(categorySuggestion, 2));
    if (isViewAttached()) {
      // Unlike a text suggestion, this operation carries the category id and no query text.
      getView().openResults(Operation.builder()
          .categoryId(categorySuggestion.getObjectId())
          .categoryKey(categorySuggestion.getKey())
          .categoryValue(categorySuggestion.getValue())
          .build(), true, userQuery);
    }
    dispatcher.send(Action.create("action.search.input", categorySuggestion.getSuggestion()));
  }

  private void showSuggestions(String query) {
    searchSubject.onNext(query);
  }

  private Observable<SuggestionsResponse> fetchSuggestions(String searchPhrase) {
    // Errors are logged and replaced by an empty Observable. A failed request then yields no
    // suggestions and never ends the outer switchMap chain, which keeps reacting to later queries.
    return searchRepository.getSuggestions(searchPhrase).subscribeOn(Schedulers.io())
        .doOnError(SearchSuggestionPresenter::onSuggestionsError)
        .onErrorResumeNext(Observable.<SuggestionsResponse>empty());
  }

  private void showControls() {
    // Adds a new subscription on each call; the list is delivered on the main thread through
    // SearchPresenterCallback with value 0.
    Subscription subscription = searchRepository
        .getSearchHistory(15)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SearchPresenterCallback(this, 0), SearchSuggestionPresenter::logControlsError);
    addSubscription(subscription);
  }

  private void onSuggestionsLoaded(SuggestionsResponse response) {
    // A request started before the input was cleared can still complete; the queryActive check
    // keeps it from replacing the control list.
    if (queryActive && isViewAttached()) {
      getView().showSuggestions(response.getCategorySuggestions(),
          response.getKeywordSuggestions(), response.getProductSuggestions());
    }
  }

  private void onControlsLoaded(List<SearchHistory> list) {
    if (isViewAttached()) {
      getView().showControls(list);
    }
  }

  /**
   * The superclass handler runs first. Only the submit and input types are then handled here, each
   * passed the action's object through TypeUtils.doIfString.
   */
  @Override public void onDispatchAction(Action action) {
    super.onDispatchAction(action);
    switch (action.getType()) {
      case "action.search.submit":
        TypeUtils.doIfString(action.getObject(), this::onSearchSubmit);
        break;
      case "action.search.input":
        TypeUtils.doIfString(action.getObject(), this::onSearchInputChange);
        break;
    }
  }

  private static void onSuggestionsError(Throwable e) {
    Timber.d(e, e.getMessage());
  }

  private static void onControlsError(Throwable e) {
    Timber.d(e, e.getMessage());
  }

  // Static entry points used by the callback classes outside this presenter.
  public static void deliverSuggestions(SearchSuggestionPresenter presenter,
      SuggestionsResponse response) {
    presenter.onSuggestionsLoaded(response);
  }

  public static void deliverControls(SearchSuggestionPresenter presenter,
      List<SearchHistory> list) {
    presenter.onControlsLoaded(list);
  }

  public static void logControlsError(Throwable e) {
    onControlsError(e);
  }

  public static Observable<SuggestionsResponse> loadSuggestions(SearchSuggestionPresenter presenter,
      String searchPhrase) {
    return presenter.fetchSuggestions(searchPhrase);
  }

  public static void logSuggestionsError(Throwable e) {
    onSuggestionsError(e);
  }
}
