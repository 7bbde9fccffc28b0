/*
 * Lets one RxJava Action1 serve both outcomes of a barcode lookup. It carries the tracker and
 * barcode so the static BarcodeTracker forwarders receive them along with the emitted value.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.util.Pair;

import com.google.android.gms.vision.barcode.Barcode;

import rx.functions.Action1;

public final class BarcodeTrackerCallback implements Action1<Object> {
    public final int type;
    public final BarcodeTracker tracker;
    public final Barcode barcode;

    public BarcodeTrackerCallback(BarcodeTracker tracker, Barcode barcode, int type) {
        this.type = type;
        this.tracker = tracker;
        this.barcode = barcode;
    }

    // Type 0 forwards a scan result, any other type forwards an error.
    @Override
    public final void call(Object result) {
        // The cast follows type, so a type-0 instance must only receive Pair values and any other
        // type only Throwables, or a ClassCastException is thrown.
        switch (type) {
            case 0:
                BarcodeTracker.forwardScanResult(tracker, barcode, (Pair) result);
                return;
            default:
                BarcodeTracker.forwardScanError(tracker, barcode, (Throwable) result);
                return;
        }
    }

}
