/*
 * Supplies a ScannerResultPresenter by reading six dependencies from their providers, the
 * analytics logger, dispatcher, preferences, product repository, list repository and Firebase
 * tracker, and passing them to the scanner module's provideScannerResultPresenter. Each get()
 * fetches all six again and calls the module method anew, keeping no cache. The static method
 * rejects a null result with a NullPointerException carrying a fixed message.
 */
package com.raldarel.android.senukai.ui.scanner;

import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ScannerInjection_ScannerModule_ProvideScannerResultPresenterFactory implements Provider<ScannerResultPresenter> {
  public final ScannerInjection.ScannerModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<ListRepository> listRepositoryProvider;

  /**
   * Supplies the FirebaseTracker, which becomes the last argument of the module method.
   */
  public final Provider<FirebaseTracker> trackerProvider;

  /**
   * Only stores the module and the six providers; none of them is called until get().
   */
  public ScannerInjection_ScannerModule_ProvideScannerResultPresenterFactory(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Prefs> prefsProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FirebaseTracker> trackerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ScannerResultPresenter get() {
    // Arguments follow the module method's parameter order: logger, dispatcher, preferences,
    // product repository, list repository, then the Firebase tracker.
    return provideScannerResultPresenter(
        module,
        loggerProvider.get(),
        dispatcherProvider.get(),
        prefsProvider.get(),
        productRepositoryProvider.get(),
        listRepositoryProvider.get(),
        trackerProvider.get());
  }

  public static ScannerInjection_ScannerModule_ProvideScannerResultPresenterFactory create(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Prefs> prefsProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FirebaseTracker> trackerProvider) {
    return new ScannerInjection_ScannerModule_ProvideScannerResultPresenterFactory(
        module,
        loggerProvider,
        dispatcherProvider,
        prefsProvider,
        productRepositoryProvider,
        listRepositoryProvider,
        trackerProvider);
  }

  public static ScannerResultPresenter provideScannerResultPresenter(
      ScannerInjection.ScannerModule instance,
      AnalyticsLogger logger,
      Dispatcher dispatcher,
      Prefs prefs,
      ProductRepository productRepository,
      ListRepository listRepository,
      FirebaseTracker firebaseTracker) {
    // A module method returning null fails here at injection time rather than handing null to a
    // caller.
    return Objects.requireNonNull(
        instance.provideScannerResultPresenter(
            logger, dispatcher, prefs, productRepository, listRepository, firebaseTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
