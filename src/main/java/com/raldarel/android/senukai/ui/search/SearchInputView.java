/*
 * Operations the search input presenter calls on its screen: the text field, navigation, voice
 * input and closing.
 */
package com.raldarel.android.senukai.ui.search;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface SearchInputView extends BaseMvpView {
  void setInput(String input);
  void clearInput();
  boolean hasInput();
  void openCategories();
  void startVoiceInput(String languageTag);
  void openScanner();
  void close();
}
