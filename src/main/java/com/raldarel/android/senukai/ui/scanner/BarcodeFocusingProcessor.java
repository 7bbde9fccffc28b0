/*
 * Makes the detector follow a single barcode, picking the first detected item's id as the focus so
 * only that item reaches the tracker.
 */
package com.raldarel.android.senukai.ui.scanner;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.FocusingProcessor;
import com.google.android.gms.vision.Tracker;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * A very simple Processor which focuses on the first detected item.
 */
public class BarcodeFocusingProcessor extends FocusingProcessor<Barcode> {
    public BarcodeFocusingProcessor(Detector<Barcode> detector, Tracker<Barcode> tracker) {
        super(detector, tracker);
    }

    @Override
    public int selectFocus(Detector.Detections<Barcode> detections) {
        try {
            // Any exception while reading the detections is printed, and the method then returns
            // id 0, as it also does when the detections or their items are null.
            if (detections != null
                    && detections.getDetectedItems() != null) {
                return detections.getDetectedItems().keyAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
