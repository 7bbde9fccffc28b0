/*
 * Supplies a BarcodeDetector by fetching the Application and BarcodeTracker from their providers
 * on each get() and passing them to the scanner module's provideBarcodeDetector. The static method
 * checks the result, so a module method returning null fails with a NullPointerException and a
 * fixed message instead of injecting null.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.app.Application;

import java.util.Objects;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import javax.inject.Provider;

public final class ScannerInjection_ScannerModule_ProvideBarcodeDetectorFactory implements Provider<BarcodeDetector> {
  public final ScannerInjection.ScannerModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Read on every get(); the tracker must resolve before the detector is built, since the module
   * method takes it as an argument.
   */
  public final Provider<BarcodeTracker> trackerProvider;

  public ScannerInjection_ScannerModule_ProvideBarcodeDetectorFactory(
      ScannerInjection.ScannerModule module,
      Provider<Application> applicationProvider,
      Provider<BarcodeTracker> trackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Keeps no cache of its own, so each call runs the module method again and builds a new
   * detector.
   */
  @Override
  public BarcodeDetector get() {
    return provideBarcodeDetector(
        module, applicationProvider.get(), trackerProvider.get());
  }

  public static ScannerInjection_ScannerModule_ProvideBarcodeDetectorFactory create(
      ScannerInjection.ScannerModule module,
      Provider<Application> applicationProvider,
      Provider<BarcodeTracker> trackerProvider) {
    return new ScannerInjection_ScannerModule_ProvideBarcodeDetectorFactory(
        module, applicationProvider, trackerProvider);
  }

  public static BarcodeDetector provideBarcodeDetector(
      ScannerInjection.ScannerModule instance, Application application, BarcodeTracker tracker) {
    return Objects.requireNonNull(
        instance.provideBarcodeDetector(application, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
