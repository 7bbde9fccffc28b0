/*
 * Builds the object graph for the scanner screen and fills the fields of its views. The
 * constructor wires every provider once in initialize, and each inject method then copies values
 * from those providers into a view. Providers for the dispatcher, the presenters, the barcode
 * tracker and the barcode detector are wrapped in DoubleCheck, so one component hands out a single
 * instance of each. Objects owned by the whole app are fetched from the ApplicationComponent on
 * every get through the nested adapter classes at the bottom. A component can only be made through
 * Builder, and most view dependencies arrive as Lazy, so nothing is built until a view first asks
 * for it.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.app.Activity;
import android.app.Application;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Objects;

/**
 * Every provider field is assigned exactly once, in initialize, before any inject or accessor
 * method can run.
 */
public final class DaggerScannerInjection_Component implements ScannerInjection.Component {
  public Provider<Activity> activityProvider;

  public Provider<Application> applicationProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<Dispatcher> dispatcherProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<ProductScannerPresenter> productScannerPresenterProvider;

  public Provider<ScannerPresenter> scannerPresenterProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<ProductRepository> productRepositoryProvider;

  public Provider<BarcodeTracker> barcodeTrackerProvider;

  public Provider<BarcodeDetector> barcodeDetectorProvider;

  public Provider<ListRepository> listRepositoryProvider;

  public Provider<FirebaseTracker> firebaseTrackerProvider;

  public Provider<ScannerResultPresenter> scannerResultPresenterProvider;

  private DaggerScannerInjection_Component(
      ActivityModule activityModuleParam,
      ScannerInjection.ScannerModule scannerModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, scannerModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModuleParam,
      final ScannerInjection.ScannerModule scannerModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The dispatcher comes first because nearly every presenter factory below takes it.
    // DoubleCheck makes the presenters, InfoStateView and the dispatcher() accessor all share one
    // Dispatcher per component.
    this.dispatcherProvider =
        DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // These adapters add no caching: each get() calls the ApplicationComponent again, so how long
    // these objects live is decided there, not here.
    this.analyticsLoggerProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
            applicationComponentParam);
    this.prefsProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(
            applicationComponentParam);
    this.appRemoteConfigProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
            applicationComponentParam);
    // The factory captures the provider objects themselves, so the four providers it takes must
    // already be assigned above. A field still null at this point would be captured as null.
    this.smartNetBannerPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSmartNetBannerPresenterFactory.create(
                activityModuleParam,
                analyticsLoggerProvider,
                dispatcherProvider,
                prefsProvider,
                appRemoteConfigProvider));
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // The product scanner presenter and the scanner presenter are each scoped once per component,
    // so later injections from the same component reuse the same instance.
    this.productScannerPresenterProvider =
        DoubleCheck.provider(
            ScannerInjection_ScannerModule_ProvideProductScannerPresenterFactory.create(
                scannerModuleParam, analyticsLoggerProvider, dispatcherProvider));
    this.scannerPresenterProvider =
        DoubleCheck.provider(
            ScannerInjection_ScannerModule_ProvideScannerPresenterFactory.create(
                scannerModuleParam, analyticsLoggerProvider, dispatcherProvider));
    this.searchRepositoryProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_searchRepository(
            applicationComponentParam);
    this.productRepositoryProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(
            applicationComponentParam);
    // The tracker is created before the detector because the detector factory below takes
    // barcodeTrackerProvider as an input.
    this.barcodeTrackerProvider =
        DoubleCheck.provider(
            ScannerInjection_ScannerModule_ProvideBarcodeTrackerFactory.create(
                scannerModuleParam,
                analyticsLoggerProvider,
                dispatcherProvider,
                searchRepositoryProvider,
                productRepositoryProvider));
    // applicationProvider is assigned inside the argument list, so the field and the detector
    // factory hold the same adapter instance.
    this.barcodeDetectorProvider =
        DoubleCheck.provider(
            ScannerInjection_ScannerModule_ProvideBarcodeDetectorFactory.create(
                scannerModuleParam,
                applicationProvider =
                    new com_raldarel_android_senukai_dagger_ApplicationComponent_application(
                        applicationComponentParam),
                barcodeTrackerProvider));
    this.listRepositoryProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(
            applicationComponentParam);
    this.firebaseTrackerProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(
            applicationComponentParam);
    // The result presenter draws on more app-level objects than any other presenter here: prefs,
    // the product and list repositories, and the Firebase tracker.
    this.scannerResultPresenterProvider =
        DoubleCheck.provider(
            ScannerInjection_ScannerModule_ProvideScannerResultPresenterFactory.create(
                scannerModuleParam,
                analyticsLoggerProvider,
                dispatcherProvider,
                prefsProvider,
                productRepositoryProvider,
                listRepositoryProvider,
                firebaseTrackerProvider));
  }

  /**
   * The dispatcher is resolved at once rather than lazily, so injecting an InfoStateView creates
   * the component's Dispatcher if it does not exist yet.
   */
  private InfoStateView injectInfoStateView(InfoStateView instance) {
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  /**
   * The presenter Lazy delegates to the scoped provider, so every activity injected by one
   * component gets the same presenter. The view state factory is wrapped in a fresh
   * DoubleCheck.lazy on each call, so each injected activity builds its own view state on its
   * first get().
   */
  private ProductScannerActivity injectProductScannerActivity(ProductScannerActivity instance) {
    ProductScannerActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(productScannerPresenterProvider));
    ProductScannerActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(ProductScannerViewState_Factory.create()));
    return instance;
  }

  /**
   * Unlike the other fields, the tracker is fetched eagerly, so injecting the fragment immediately
   * builds the BarcodeTracker and resolves both repositories it needs. The detector stays lazy.
   */
  private ScannerFragment injectScannerFragment(ScannerFragment instance) {
    ScannerFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(scannerPresenterProvider));
    ScannerFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(ScannerViewState_Factory.create()));
    ScannerFragment_MembersInjector.injectTracker(instance, barcodeTrackerProvider.get());
    ScannerFragment_MembersInjector.injectLazyDetector(instance, DoubleCheck.lazy(barcodeDetectorProvider));
    return instance;
  }

  private ScannerResultDialog injectScannerResultDialog(ScannerResultDialog instance) {
    ScannerResultDialog_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(scannerResultPresenterProvider));
    return instance;
  }

  /**
   * Both accessors return the DoubleCheck-scoped instances, so callers receive the same Activity
   * and Dispatcher that were injected into the views.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    injectSmartNetBanner(smartNetBanner);
  }

  @Override
  public void inject(ProductScannerActivity productScannerActivity) {
    injectProductScannerActivity(productScannerActivity);
  }

  @Override
  public void inject(ScannerFragment scannerFragment) {
    injectScannerFragment(scannerFragment);
  }

  @Override
  public void inject(ScannerResultDialog scannerResultDialog) {
    injectScannerResultDialog(scannerResultDialog);
  }

  /**
   * Collects the inputs for a component. Each setter rejects null at once with a
   * NullPointerException, so a bad value fails where it is passed rather than at build().
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public ScannerInjection.ScannerModule scannerModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder scannerModule(ScannerInjection.ScannerModule scannerModule) {
      this.scannerModule = Objects.requireNonNull(scannerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    /**
     * An activityModule or applicationComponent that was never set makes checkBuilderRequirement
     * throw. scannerModule is optional and falls back to a ScannerModule made with its no-argument
     * constructor.
     */
    public ScannerInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (scannerModule == null) {
        this.scannerModule = new ScannerInjection.ScannerModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerScannerInjection_Component(activityModule, scannerModule, applicationComponent);
    }
  }

  /**
   * This class and the adapters after it all follow the same pattern: they hold the
   * ApplicationComponent and forward get() to the matching method. If that method returns null,
   * get() throws a NullPointerException carrying the message shown.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      return Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_searchRepository implements Provider<SearchRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_searchRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(applicationComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository implements Provider<ProductRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductRepository get() {
      return Objects.requireNonNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository implements Provider<ListRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ListRepository get() {
      return Objects.requireNonNull(applicationComponent.listRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker implements Provider<FirebaseTracker> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FirebaseTracker get() {
      return Objects.requireNonNull(applicationComponent.firebaseTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_application implements Provider<Application> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_application(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
