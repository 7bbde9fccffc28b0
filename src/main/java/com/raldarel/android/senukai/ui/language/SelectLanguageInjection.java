/*
 * Declares the language screen's Dagger graph: a @PerActivity component that depends on
 * ApplicationComponent and uses ActivityModule plus SelectLanguageModule. The same scope on the
 * presenter binding gives one presenter per component instance.
 */
package com.raldarel.android.senukai.ui.language;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.LanguageRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class SelectLanguageInjection {
   @dagger.Module
   public static class SelectLanguageModule {
      @PerActivity
      @Provides
      public SelectLanguagePresenter provideSelectLanguagePresenter(AnalyticsLogger logger, LanguageRepository repository, Prefs prefs) {
         return new SelectLanguagePresenter(logger, repository, prefs);
      }
   }

   /**
    * Dagger requires the component to carry the same scope as its scoped bindings, or it rejects
    * the graph.
    */
   @PerActivity
   @dagger.Component(
      dependencies = {ApplicationComponent.class},
      modules = {ActivityModule.class, SelectLanguageInjection.SelectLanguageModule.class}
   )
   public interface Component extends BaseActivityComponent {
      void inject(SelectLanguageActivity activity);

      void inject(SelectLanguageFragment fragment);
   }
}
