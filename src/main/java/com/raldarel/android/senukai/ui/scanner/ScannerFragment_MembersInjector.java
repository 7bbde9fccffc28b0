/*
 * Fills the public dependency fields of a ScannerFragment from four providers. The presenter, view
 * state and detector are wrapped with DoubleCheck.lazy, so each is created on its first get() and
 * the same object is returned on later calls, while the barcode tracker is fetched at once. Each
 * static inject method writes exactly one field and can be called on its own.
 */
package com.raldarel.android.senukai.ui.scanner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class ScannerFragment_MembersInjector implements MembersInjector<ScannerFragment> {
  public final Provider<ScannerPresenter> presenterProvider;

  public final Provider<ScannerViewState> viewStateProvider;

  public final Provider<BarcodeTracker> trackerProvider;

  public final Provider<BarcodeDetector> detectorProvider;

  public ScannerFragment_MembersInjector(
      Provider<ScannerPresenter> presenterProvider,
      Provider<ScannerViewState> viewStateProvider,
      Provider<BarcodeTracker> trackerProvider,
      Provider<BarcodeDetector> detectorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.trackerProvider = trackerProvider;
    this.detectorProvider = detectorProvider;
  }

  public static MembersInjector<ScannerFragment> create(
      Provider<ScannerPresenter> presenterProvider,
      Provider<ScannerViewState> viewStateProvider,
      Provider<BarcodeTracker> trackerProvider,
      Provider<BarcodeDetector> detectorProvider) {
    return new ScannerFragment_MembersInjector(
        presenterProvider, viewStateProvider, trackerProvider, detectorProvider);
  }

  @Override
  public void injectMembers(ScannerFragment instance) {
    // Every injectMembers call makes fresh Lazy wrappers, so a fragment injected twice may resolve
    // new objects unless the underlying provider is scoped.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    // Fetched immediately, so a failure building the tracker shows up during injection rather than
    // later inside the fragment.
    injectTracker(instance, trackerProvider.get());
    injectLazyDetector(instance, DoubleCheck.lazy(detectorProvider));
  }

  public static void injectLazyPresenter(
      ScannerFragment instance, Lazy<ScannerPresenter> lazyPresenter) {
    instance.presenterProvider = lazyPresenter;
  }

  public static void injectLazyViewState(
      ScannerFragment instance, Lazy<ScannerViewState> lazyViewState) {
    instance.viewStateProvider = lazyViewState;
  }

  public static void injectTracker(ScannerFragment instance, BarcodeTracker tracker) {
    instance.barcodeTracker = tracker;
  }

  public static void injectLazyDetector(
      ScannerFragment instance, Lazy<BarcodeDetector> lazyDetector) {
    instance.detectorProvider = lazyDetector;
  }
}
