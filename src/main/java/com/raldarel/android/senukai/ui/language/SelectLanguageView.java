/*
 * The calls the presenter makes into its view: showLanguages renders a list, closeActivity and
 * onLanguageChanged end the screen, and setLanguages records a list and selection.
 */
package com.raldarel.android.senukai.ui.language;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.other.Language;

import java.util.List;

public interface SelectLanguageView extends BaseMvpView {
   void closeActivity();

   void onLanguageChanged();

   void setLanguages(List<Language> languages, String selectedCode);

   void showLanguages(List<Language> languages, String selectedCode);
}
