/*
 * Adapts callbacks for the language screen. As the adapter's selection listener it forwards the
 * chosen Language to the fragment. As an Rx Action1 it casts the value to Throwable and passes it
 * to the presenter's error handler. Each constructor sets only one field, so an instance fits only
 * the role its constructor prepared.
 */
package com.raldarel.android.senukai.ui.language;

import com.raldarel.android.senukai.data.models.other.Language;

import rx.functions.Action1;

public final class SelectLanguageHandler
    implements SelectLanguageAdapter.OnLanguageSelectedListener,
    Action1 {

  private SelectLanguageFragment fragment;

  private SelectLanguagePresenter presenter;

  public SelectLanguageHandler(
      SelectLanguageFragment select_language_f) {
    this.fragment = select_language_f;
  }

  public SelectLanguageHandler(
      SelectLanguagePresenter select_language_p) {
    this.presenter = select_language_p;
  }

  @Override public void onLanguageSelected(
      Language language) {
    SelectLanguageFragment.handleLanguageSelected(fragment, language);
  }

  /**
   * The cast assumes this action is used only as an error callback that receives Throwables.
   */
  @Override public void call(Object object) {
    SelectLanguagePresenter.handleLanguagesError(presenter,(Throwable) object);
  }
}
