/*
 * Loads languages from the repository on an IO thread and delivers them on the main thread. It
 * keeps only those whose code appears in BuildConfig.supportedLocales and shows them together with
 * the stored selection. A null or empty result, or an error, falls back to a one-item list built
 * from the stored code. selectedCode holds the code last shown, and changeLanguage compares
 * against it to choose between just closing and saving a new choice.
 */
package com.raldarel.android.senukai.ui.language;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.BuildConfig;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.other.Language;
import com.raldarel.android.senukai.data.repository.LanguageRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectLanguagePresenter extends BasePresenter<SelectLanguageView> {
   public final LanguageRepository repository;
   /**
    * Changed only by setLanguages, so it reflects the selection most recently sent to the view.
    */
   public String selectedCode = "";
   public final Prefs prefs;

   public SelectLanguagePresenter(AnalyticsLogger logger, LanguageRepository repository, Prefs prefs) {
      super(logger);
      this.repository = repository;
      this.prefs = prefs;
   }

   /**
    * The error itself is not inspected. The fallback list is built from the saved code through
    * Language.fromCode with the view's context, so a view must be attached when this runs.
    */
   private void onGetLanguagesError(Throwable error) {
      String selectedLanguageCode = this.prefs.getSelectedLanguageCode();
      ArrayList<Language> languages = new ArrayList<>();
      languages.add(Language.fromCode(this.getView().getContext(), selectedLanguageCode));
      this.setLanguages(languages, selectedLanguageCode);
   }

   private void onLanguagesLoaded(List<Language> languages) {
      // A non-empty result with no supported codes shows an empty list rather than the fallback.
      // For example, loaded codes en and de with supported locales en and lt show only en.
      if (languages != null && !languages.isEmpty()) {
         ArrayList<Language> supportedLanguages = new ArrayList<>();
         String[] supportedLocales = BuildConfig.supportedLocales;
         // Keep only languages whose code is one of the supported locales
         for (Language language : languages) {
            for (String code : supportedLocales) {
               if (code.equals(language.getCode())) {
                  supportedLanguages.add(language);
                  break;
               }
            }
         }
         this.setLanguages(supportedLanguages, this.prefs.getSelectedLanguageCode());
      } else {
         this.onGetLanguagesError(null);
      }
   }

   public void changeLanguage(Language language) {
      // If the shown selection is lt, tapping lt closes without writing prefs. Tapping en saves en
      // and then calls onLanguageChanged.
      if (this.selectedCode.equals(language.getCode())) {
         this.getView().closeActivity();
      } else {
         this.prefs.setSelectedLanguageCode(language.getCode());
         this.getView().onLanguageChanged();
      }

   }

   @Override
   @Nullable
   public String getScreenName() {
      return "Language Selection";
   }

   public void load() {
      // Fetching runs on the IO scheduler and results are observed on the main thread, so both
      // callbacks can touch the view. The error callback is a SelectLanguageHandler built around
      // this presenter.
      this.addSubscription(this.repository.getLanguages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLanguagesLoaded, new SelectLanguageHandler(this)));
   }

   public void setLanguages(List<Language> languages, String selectedCode) {
      // Set before showing, so a later changeLanguage compares against the selection now on
      // screen.
      this.selectedCode = selectedCode;
      this.getView().showLanguages(languages, this.selectedCode);
   }

   public static void handleLanguagesLoaded(SelectLanguagePresenter presenter, List<Language> languages) {
      presenter.onLanguagesLoaded(languages);
   }

   public static void handleLanguagesError(SelectLanguagePresenter presenter, Throwable error) {
      presenter.onGetLanguagesError(error);
   }
}
