/*
 * Turns each newly tracked barcode into a product lookup and broadcasts the outcome through the
 * dispatcher. For a new item it queries the scanner and retail endpoints together, turning their
 * failures into null. It loads the full product when the scanner found one and passes the combined
 * pair to ScannerProduct.create on the main thread. Found products go out as a barcode action and
 * anything else as an error action with the raw value, and each resolved scan is logged with the
 * last location. pause and resume, synchronized with onNewItem, stop new lookups and cancel
 * pending ones.
 */
package com.raldarel.android.senukai.ui.scanner;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import android.location.Location;
import android.util.Pair;

import com.google.android.gms.vision.Tracker;

import com.google.android.gms.vision.barcode.Barcode;
import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerResponse;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class BarcodeTracker extends Tracker<Barcode> {
    /**
     * Holds in-flight lookups so pause can cancel them; clear leaves the composite usable for
     * later adds.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final SearchRepository searchRepository;
    public final ProductRepository productRepository;
    public final AnalyticsLogger analytics;
    public final Dispatcher dispatcher;
    /**
     * Null until setLocation is called; read when a lookup starts and again when the scan is
     * logged, so the two reads can differ.
     */
    public Location location;
    /**
     * Read and written only under this object's lock, in pause, resume and onNewItem.
     */
    public boolean paused = false;

    public BarcodeTracker(AnalyticsLogger analytics,
                          Dispatcher dispatcher,
                          SearchRepository searchRepository,
                          ProductRepository productRepository) {
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.searchRepository = searchRepository;
        this.productRepository = productRepository;
    }

    /**
     * onErrorReturn fallbacks: a failed query becomes a null element in the zipped pair instead of
     * ending the scan with an error.
     */
    private static ScannerResponse emptyScannerResponse(Throwable throwable) {
        return null;
    }

    private static RetailProduct emptyRetailProduct(Throwable throwable) {
        return null;
    }

    private void handle(String barcode, ScannerProduct product) {
        // Every resolved scan is logged after its action is sent, whether found or not.
        if (product.isProductFound()) {
            handleSuccess(product);
        } else {
            handleError(new Throwable("Barcode not resolved"), barcode);
        }

        analytics.logBarcodeScan(barcode, product, location);
    }

    private void handleError(Throwable t, String barcode) {
        timber.log.Timber.e(t);
        // The error action carries the raw barcode string, not a product.
        dispatcher.send(Action.create("action.scanner.barcode.error", barcode));
    }

    private void handleSuccess(ScannerProduct product) {
        dispatcher.send(Action.create("action.scanner.barcode", product));
    }

    public synchronized void pause() {
        paused = true;
        // Cancels all pending lookups, so barcodes seen before the pause are never dispatched.
        subscriptions.clear();
    }

    public synchronized void resume() {
        paused = false;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        super.onNewItem(id, item);

        // The lock pairs with pause: a lookup is either added before pause clears the set, or
        // skipped because paused is already true.
        synchronized (this) {
            if (!paused) {
                // Subscription runs on an IO thread, and results and errors are delivered on the
                // main thread.
                subscriptions.add(
                        Observable.zip(
                                // A failed lookup yields null instead of failing the whole scan.
                                searchRepository.queryScanner(item.rawValue, location)
                                        .onErrorReturn(BarcodeTracker::emptyScannerResponse),
                                searchRepository.queryRetailProduct(item.rawValue, location)
                                        .onErrorReturn(BarcodeTracker::emptyRetailProduct),
                                Pair::new)
                                .flatMap(this::lookupProduct)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(pair -> handleResult(item, (Pair) pair),
                                        throwable -> handleScanError(item, throwable)
                                ));
            }
        }
    }

    /**
     * Expects a pair of scanner response and retail product, either possibly null. Example: a null
     * scanner result with a found retail product yields a pair of null and that retail product. A
     * found scanner result fetches the product by its id with the fixed second argument.
     */
    private Observable<?> lookupProduct(Pair pair) {
        final ScannerResponse scannerResponse = pair.first != null
                ? (ScannerResponse) pair.first
                : null;
        final RetailProduct retailProduct = (RetailProduct) pair.second;

        // An error from getProduct is not caught here, so it reaches handleScanError and goes out
        // as an error action.
        return Observable.zip(
                // Load the full product only when the scanner resolved one.
                scannerResponse != null
                        ? productRepository.getProduct(scannerResponse.getProduct().getId(), 2)
                        : Observable.just(null),
                Observable.just(retailProduct),
                Pair::new
        );
    }

    public static Observable<?> resolveProductPair(BarcodeTracker tracker, Pair pair) {
        // Static bridges let holders of a tracker reach its private lookup and result handlers.
        return tracker.lookupProduct(pair);
    }

    // Entry points for BarcodeTrackerCallback
    public static void forwardScanResult(BarcodeTracker tracker, Barcode barcode, Pair result) {
        tracker.handleResult(barcode, result);
    }

    public static void forwardScanError(BarcodeTracker tracker, Barcode barcode, Throwable throwable) {
        tracker.handleScanError(barcode, throwable);
    }

    private void handleResult(Barcode barcode, Pair result) {
        // Whether this counts as success or error depends on isProductFound of the product that
        // create builds.
        handle(barcode.rawValue, ScannerProduct.create(result));
    }

    private void handleScanError(Barcode barcode, Throwable throwable) {
        handleError(throwable, barcode.rawValue);
    }
}
