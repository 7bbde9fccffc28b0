/*
 * Wires the scanner screen's object graph: a component that depends on the application component
 * and uses the activity and scanner modules injects the scanner fragment, the result dialog and
 * the product scanner activity. The module builds each presenter from the analytics logger and
 * dispatcher, and the result presenter also gets preferences, the product and list repositories
 * and a Firebase tracker. The barcode tracker is built from logger, dispatcher and repositories
 * and then handed to the detector's focusing processor.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.app.Application;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import dagger.Provides;

public class ScannerInjection {

    @PerActivity
    @dagger.Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ScannerModule.class})
    public interface Component extends BaseActivityComponent {
        void inject(ScannerFragment fragment);

        void inject(ScannerResultDialog dialog);

        void inject(ProductScannerActivity activity);
    }

    @dagger.Module
    public static class ScannerModule {
        @PerActivity
        @Provides
        public ProductScannerPresenter provideProductScannerPresenter(AnalyticsLogger logger, Dispatcher dispatcher) {
            return new ProductScannerPresenter(logger, dispatcher);
        }

        @PerActivity
        @Provides
        public ScannerPresenter provideScannerPresenter(AnalyticsLogger logger, Dispatcher dispatcher) {
            return new ScannerPresenter(logger, dispatcher);
        }

        @PerActivity
        @Provides
        public ScannerResultPresenter provideScannerResultPresenter(AnalyticsLogger logger,
                                                             Dispatcher dispatcher,
                                                             Prefs prefs,
                                                             ProductRepository productRepository,
                                                             ListRepository listRepository,
                                                             FirebaseTracker firebaseTracker) {
            return new ScannerResultPresenter(logger, dispatcher, prefs, productRepository, listRepository, firebaseTracker);
        }

        /**
         * Because this binding is scoped, the tracker given to provideBarcodeDetector is the one
         * injected into ScannerFragment, so a location set on the fragment reaches the tracker
         * used by the detector's processor.
         */
        @PerActivity
        @Provides
        public BarcodeTracker provideBarcodeTracker(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, SearchRepository searchRepository, ProductRepository productRepository) {
            return new BarcodeTracker(analyticsLogger, dispatcher, searchRepository, productRepository);
        }

        @PerActivity
        @Provides
        public BarcodeDetector provideBarcodeDetector(Application application, BarcodeTracker tracker) {
            BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(application).build();
            // Attach the focusing processor, releasing any previously set one
            barcodeDetector.setProcessor(new BarcodeFocusingProcessor(barcodeDetector, tracker));
            return barcodeDetector;
        }
    }
}
