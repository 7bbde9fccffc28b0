// Stand-in for Google Play services Vision (play-services-vision is not served; barcode devices get
// a plain stand-in): decodes the barcode in a
// frame with ZXing; a frame holds at most one, under id 0.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

/**
 * Decodes the frame's bitmap if it has one, or else its luminance bytes; a frame with neither
 * gives an empty result.
 */
public class BarcodeDetector extends Detector<Barcode> {

    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> items = new SparseArray<>();
        LuminanceSource source = luminance(frame);
        if (source == null) return items;
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // The format stored here is the ZXing format's enum ordinal, unlike the Vision
            // library, whose Barcode uses its own format constants.
            items.put(0, new Barcode(result.getText(), result.getBarcodeFormat().ordinal()));
        } catch (NotFoundException e) {
            // No barcode in this frame.
        } finally {
            reader.reset();
        }
        return items;
    }

    private static LuminanceSource luminance(Frame frame) {
        if (frame.getBitmap() != null) {
            Bitmap bitmap = frame.getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        ByteBuffer data = frame.getGrayscaleImageData();
        if (data == null) return null;
        byte[] bytes = new byte[data.remaining()];
        data.duplicate().get(bytes);
        return new PlanarYUVLuminanceSource(bytes, frame.getWidth(), frame.getHeight(), 0, 0,
                frame.getWidth(), frame.getHeight(), false);
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
