/*
 * Renders text as a barcode bitmap with ZXing. MultiFormatWriter produces a BitMatrix, which is
 * copied into an ARGB_8888 bitmap with black for set modules and white elsewhere. The two public
 * encodeBitmap overloads differ only in passing encoding hints, and both return null when encoding
 * fails instead of throwing an exception.
 */
package com.raldarel.android.senukai.utils.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

@SuppressWarnings("unused")
public class BarcodeEncoder {

    private BarcodeEncoder() {}

    /**
     * The matrix width and height are the bitmap's; pixels are row-major, so (x=2, y=1) in a
     * width-5 matrix sits at index 7.
     */
    private static Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        // setPixels with a stride equal to the width reads the array as consecutive full rows,
        // starting at the top-left corner.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmp;
    }

    private static BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {

        // WriterException passes through unchanged and any other exception is wrapped in WriterException, so callers
        // handle a single type.
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            return writer.encode(contents, format, width, height, null);
        } catch (WriterException iae) {
            // rethrow
            throw iae;
        } catch (Exception e) {
            // wrap any other failure
            throw new WriterException(e);
        }
    }

    /**
     * Same as the hint-less overload but forwards the hints to the writer; a null map makes the
     * same call as that overload.
     */
    private static BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {

        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            return writer.encode(contents, format, width, height, hints);
        } catch (WriterException iae) {
            // rethrow
            throw iae;
        } catch (Exception e) {
            // wrap any other failure
            throw new WriterException(e);
        }
    }

    /**
     * Returns null when encoding fails, so callers must check the result before displaying it.
     */
    public static Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height) {
        try {
            final BitMatrix matrix = encode(contents, format, width, height);
            return createBitmap(matrix);
        } catch (WriterException e) {
            return null;
        }
    }

    /**
     * Hints let callers set writer options such as error correction level or margin; failures
     * return null, as in the overload above.
     */
    public static Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

        try {
            final BitMatrix matrix = encode(contents, format, width, height, hints);
            return createBitmap(matrix);
        } catch (WriterException e) {
            return null;
        }
    }
}
