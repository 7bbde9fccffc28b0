/*
 * Implements the language screen's Dagger component by wiring every provider once in initialize,
 * which the private constructor calls from Builder.build. Logger, prefs, remote config and
 * language repository come from the ApplicationComponent through small provider classes that fetch
 * on each get and reject null. The dispatcher, activity, banner presenter and language presenter
 * are wrapped in DoubleCheck, so each is built once per component. The inject methods then fill
 * fragment, banner and info-state view fields from those providers. Every provider field is null
 * until initialize has run.
 */
package com.raldarel.android.senukai.ui.language;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.LanguageRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSelectLanguageInjection_Component implements SelectLanguageInjection.Component {
   /**
    * All provider fields are assigned only in initialize. The DoubleCheck-wrapped ones hold a
    * single instance for this component's lifetime, while the rest go back to the
    * ApplicationComponent on every get.
    */
   public javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;
   public javax.inject.Provider<Activity> activityProvider;
   public javax.inject.Provider<AppRemoteConfig> appRemoteConfigProvider;
   public javax.inject.Provider<Prefs> prefsProvider;
   public javax.inject.Provider<Dispatcher> dispatcherProvider;
   public javax.inject.Provider<LanguageRepository> languageRepositoryProvider;
   public javax.inject.Provider<SelectLanguagePresenter> selectLanguagePresenterProvider;
   public javax.inject.Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

   /**
    * Only Builder.build reaches this constructor, after it has checked that the activity module
    * and application component were supplied.
    */
   private DaggerSelectLanguageInjection_Component(ActivityModule activityModule, SelectLanguageInjection.SelectLanguageModule selectLanguageModule, ApplicationComponent applicationComponent) {
      this.initialize(activityModule, selectLanguageModule, applicationComponent);
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * The dispatcher is resolved right away from the scoped provider, so this view gets the same
    * Dispatcher instance that dispatcher() and the banner presenter get.
    */
   private InfoStateView injectInfoStateView(InfoStateView view) {
      InfoStateView_MembersInjector.injectDispatcher(view, this.dispatcherProvider.get());
      return view;
   }

   /**
    * Order matters because each factory captures the provider references it is given when it is
    * created. The dispatcher, logger, prefs and remote config providers must be assigned before
    * the banner presenter factory is built, or it would capture nulls.
    */
   private void initialize(final ActivityModule activityModule, final SelectLanguageInjection.SelectLanguageModule selectLanguageModule, final ApplicationComponent applicationComponent) {
      this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModule));
      this.analyticsLoggerProvider = new DaggerSelectLanguageInjection_Component.com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponent);
      this.prefsProvider = new DaggerSelectLanguageInjection_Component.com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponent);
      // This raw local first carries the remote config provider into the banner factory. It is
      // then reused for the language repository provider, and each value is stored in its field
      // before being overwritten.
      javax.inject.Provider provider = new DaggerSelectLanguageInjection_Component.com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponent);
      this.appRemoteConfigProvider = provider;
      // With DoubleCheck, every SmartNetBanner injected by this component shares one presenter
      // instance.
      this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModule, this.analyticsLoggerProvider, this.dispatcherProvider, this.prefsProvider, provider));
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
      provider = new DaggerSelectLanguageInjection_Component.com_raldarel_android_senukai_dagger_ApplicationComponent_languageRepository(applicationComponent);
      this.languageRepositoryProvider = provider;
      // Scoping this presenter here matches its @PerActivity binding, so repeated fragment
      // injections through the same component receive the same presenter.
      this.selectLanguagePresenterProvider = DoubleCheck.provider(SelectLanguageInjection_SelectLanguageModule_ProvideSelectLanguagePresenterFactory.create(selectLanguageModule, this.analyticsLoggerProvider, provider, this.prefsProvider));
   }

   /**
    * The presenter arrives as a Lazy and is not built until the fragment first calls get. The
    * view-state factory is unscoped, so each injection's Lazy builds its own view state, though
    * that Lazy then keeps returning the same one.
    */
   private SelectLanguageFragment injectSelectLanguageFragment(SelectLanguageFragment fragment) {
      SelectLanguageFragment_MembersInjector.injectLazyPresenter(fragment, DoubleCheck.lazy(this.selectLanguagePresenterProvider));
      SelectLanguageFragment_MembersInjector.injectLazyViewState(fragment, DoubleCheck.lazy(SelectLanguageViewState_Factory.create()));
      return fragment;
   }

   /**
    * Each banner's Lazy resolves to the shared scoped banner presenter the first time it is read.
    */
   private SmartNetBanner injectSmartNetBanner(SmartNetBanner banner) {
      SmartNetBanner_MembersInjector.injectLazyPresenter(banner, DoubleCheck.lazy(this.smartNetBannerPresenterProvider));
      return banner;
   }

   @Override
   public Activity activity() {
      // Returns the scoped activity from ActivityModule, the same instance on every call.
      return this.activityProvider.get();
   }

   @Override
   public Dispatcher dispatcher() {
      return this.dispatcherProvider.get();
   }

   @Override
   public void inject(SelectLanguageActivity activity) {
   }

   @Override
   public void inject(SelectLanguageFragment fragment) {
      this.injectSelectLanguageFragment(fragment);
   }

   @Override
   public void inject(InfoStateView view) {
      this.injectInfoStateView(view);
   }

   @Override
   public void inject(SmartNetBanner banner) {
      this.injectSmartNetBanner(banner);
   }

   /**
    * Setters reject null through requireNonNull, so a required field can only be null if its
    * setter was never called, and build checks for that.
    */
   public static final class Builder {
      public ActivityModule activityModule;
      public SelectLanguageInjection.SelectLanguageModule selectLanguageModule;
      public ApplicationComponent applicationComponent;

      private Builder() {
      }

      public SelectLanguageInjection.Component build() {
         // checkBuilderRequirement throws IllegalStateException when the activity module was never
         // set. The application component gets the same check below.
         Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
         // SelectLanguageModule takes no constructor arguments, so a default one is created here
         // when the caller did not supply one.
         if (this.selectLanguageModule == null) {
            this.selectLanguageModule = new SelectLanguageInjection.SelectLanguageModule();
         }

         Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
         return new DaggerSelectLanguageInjection_Component(this.activityModule, this.selectLanguageModule, this.applicationComponent);
      }

      public Builder activityModule(ActivityModule module) {
         Objects.requireNonNull(module);
         this.activityModule = module;
         return this;
      }

      @Deprecated
      public Builder baseModule(BaseModule module) {
         Objects.requireNonNull(module);
         return this;
      }

      public Builder applicationComponent(ApplicationComponent component) {
         Objects.requireNonNull(component);
         this.applicationComponent = component;
         return this;
      }

      public Builder selectLanguageModule(SelectLanguageInjection.SelectLanguageModule module) {
         Objects.requireNonNull(module);
         this.selectLanguageModule = module;
         return this;
      }
   }

   /**
    * Calls ApplicationComponent.analyticsLogger on every get with no caching. It throws
    * NullPointerException with the given message if that call returns null; the three sibling
    * classes below follow the same pattern for their own types.
    */
   public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements javax.inject.Provider<AnalyticsLogger> {
      public final ApplicationComponent component;

      public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent component) {
         this.component = component;
      }

      @Override
      public AnalyticsLogger get() {
         AnalyticsLogger logger = this.component.analyticsLogger();
         Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable component method");
         return logger;
      }
   }

   public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements javax.inject.Provider<AppRemoteConfig> {
      public final ApplicationComponent component;

      public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent component) {
         this.component = component;
      }

      @Override
      public AppRemoteConfig get() {
         // Fetched anew on each get, so the banner presenter factory receives whatever the
         // application component returns at that moment.
         AppRemoteConfig config = this.component.appRemoteConfig();
         Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
         return config;
      }
   }

   public static class com_raldarel_android_senukai_dagger_ApplicationComponent_languageRepository implements javax.inject.Provider<LanguageRepository> {
      public final ApplicationComponent component;

      public com_raldarel_android_senukai_dagger_ApplicationComponent_languageRepository(ApplicationComponent component) {
         this.component = component;
      }

      @Override
      public LanguageRepository get() {
         // Same null-rejecting pass-through for the language repository used by the presenter
         // factory.
         LanguageRepository repository = this.component.languageRepository();
         Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
         return repository;
      }
   }

   public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements javax.inject.Provider<Prefs> {
      public final ApplicationComponent component;

      public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent component) {
         this.component = component;
      }

      @Override
      public Prefs get() {
         // Prefs are pulled on each get and shared by both the banner presenter and the language
         // presenter factories.
         Prefs prefs = this.component.prefs();
         Objects.requireNonNull(prefs, "Cannot return null from a non-@Nullable component method");
         return prefs;
      }
   }
}
