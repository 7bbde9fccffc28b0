/*
 * Links the search input screen to the app-wide dispatcher. Incoming actions set the input text,
 * run a committed query, or open categories, the scanner or voice input on the attached view.
 * Outgoing actions send the current query as "action.search.input" and a finished query as
 * "action.search.submit". Each view call is guarded by isViewAttached, so these methods can run
 * while no view is attached, while dispatcher sends and history writes still happen.
 */
package com.raldarel.android.senukai.ui.search;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.data.models.other.Language;
import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.data.models.response.search.Suggestion;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

public class SearchInputPresenter extends BaseDispatchPresenter<SearchInputView> {

  public final SearchRepository repository;
  public final Prefs prefs;

  public SearchInputPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      SearchRepository repository, Prefs prefs) {
    super(analyticsLogger, dispatcher);
    this.repository = repository;
    this.prefs = prefs;
  }

  @Override public void onDispatchAction(Action action) {
    // The base presenter sees every action before this switch, and action types not listed here
    // are left to it alone.
    super.onDispatchAction(action);
    switch (action.getType()) {
      case "action.search.input":
        // The action's object goes through TypeUtils.doIfString to setInputFromAction, which only
        // changes the text field and sends nothing.
        TypeUtils.doIfString(action.getObject(), this::setInputFromAction);
        break;
      case "action.search.commit":
        // A commit both resends the text as a search-input action and shows it in the field.
        TypeUtils.doIfString(action.getObject(), this::searchAndSetInput);
        break;
      case "action.open.categories":
        if (isViewAttached()) {
          getView().openCategories();
        }
        break;
      case "action.open.scanner":
        if (isViewAttached()) {
          getView().openScanner();
        }
        break;
      case "action.open.voice.search":
        if (isViewAttached()) {
          // The voice recogniser gets a language tag derived from the language code saved in
          // Prefs.
          getView().startVoiceInput(
              Language.getLanguageTag(prefs.getSelectedLanguageCode()));
        }
    }
  }

  public void onShortcutLaunch() {
    analyticsLogger.logShortcutLaunch("search");
  }

  public void onVoiceInputClick() {
    if (isViewAttached()) {
      getView().startVoiceInput(Language.getLanguageTag(prefs.getSelectedLanguageCode()));
      // Voice input is logged only when the view was attached and recognition was actually
      // started.
      analyticsLogger.logVoiceSearchInput();
    }
  }

  public void onVoiceInputResult(@Nullable List<String> texts) {
    // Null or empty results are ignored; with several results only the first is used, e.g.
    // ["drill", "drills"] puts "drill" in the field and logs it.
    if (isViewAttached() && texts != null && texts.size() > 0) {
      String text = texts.get(0);
      getView().setInput(text);
      analyticsLogger.logVoiceSearch(text);
    }
  }

  public void search(CharSequence query) {
    // A null query throws a NullPointerException from toString before anything is sent.
    dispatcher.send(Action.create("action.search.input", query.toString()));
  }

  public void submit(CharSequence query) {
    // The query is written to search history before the submit action goes out, wrapped as a
    // Suggestion together with the number 1.
    repository.pushSearchHistory(
        SearchHistory.from(Suggestion.builder()
            .suggestion(String.valueOf(query))
            .build(), 1)
    );
    dispatcher.send(Action.create("action.search.submit", query.toString()));
  }

  public void clear() {
    // An empty field closes the view, while a non-empty one is only cleared. The empty search
    // below is sent in both cases, even with no view attached.
    clearOrClose();
    search("");
  }

  private void clearOrClose() {
    if (isViewAttached()) {
      if (!getView().hasInput()) {
        getView().close();
      } else {
        getView().clearInput();
      }
    }
  }

  private void setInputFromAction(String input) {
    if (isViewAttached()) {
      getView().setInput(input);
    }
  }

  public void searchAndSetInput(String input) {
    // The search action is sent first and regardless of the view; only the text update depends on
    // an attached view.
    search(input);
    if (isViewAttached()) {
      getView().setInput(input);
    }
  }

  /**
   * Entry point for CheckoutCallbackDispatcher.
   */
  public static void searchAndSetInput(SearchInputPresenter presenter, String input) {
    presenter.searchAndSetInput(input);
  }
}
