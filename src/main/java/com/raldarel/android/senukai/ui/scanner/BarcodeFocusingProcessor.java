package com.raldarel.android.senukai.ui.scanner;

import b6.e_2;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * A very simple Processor which focuses on the first detected item.
 */
public class BarcodeFocusingProcessor extends b6.b_2<Barcode> {
    public BarcodeFocusingProcessor(b6.a_2<Barcode> detector, e_2<Barcode> tracker) {
        super(detector, tracker);
    }

    /**
     * Picks the key at index 0. Null input, or any exception, falls back to 0.
     */
    @Override
    public int selectFocus(b6.a_2.a_3<Barcode> detections) {
        try {
            if (detections != null
                    && detections.a != null) {
                return detections.a.keyAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
