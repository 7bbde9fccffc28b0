// Stand-in for Google Play services Vision (play-services-vision is not served; barcode devices get
// a plain stand-in): one decoded barcode.
package com.google.android.gms.vision.barcode;

public class Barcode {

    public final String rawValue;
    public final String displayValue;
    public final int format;

    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.displayValue = rawValue;
        this.format = format;
    }
}
