package com.raldarel.android.senukai.utils.barcode;

import ab.b_2;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Map;

import xa.a_2;
import xa.c_2;
import xa.e_2;
import xa.h_2;

@SuppressWarnings("unused")
public class BarcodeEncoder {

    private BarcodeEncoder() {}

    /**
     * matrix.d is used as width and matrix.l as height; pixels are row-major, so (x=2, y=1) in a
     * width-5 matrix sits at index 7.
     */
    private static Bitmap createBitmap(b_2 matrix) {
        int width = matrix.d, height = matrix.l;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.a(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        // ARGB_8888 keeps the Color ints exactly as written into pixels.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * Same as the overload taking hints, with null hints.
     */
    private static b_2 encode(String contents, a_2 format, int width, int height) throws h_2 {

        // h_2 passes through unchanged and any other exception is wrapped in h_2, so callers
        // handle a single type.
        try {
            e_2 writer = new e_2();
            return writer.a(contents, format, width, height, null);
        } catch (h_2 iae) {
            // rethrow
            throw iae;
        } catch (Exception e) {
            // wrap any other failure
            throw new h_2(e);
        }
    }

    private static b_2 encode(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h_2 {

        try {
            e_2 writer = new e_2();
            return writer.a(contents, format, width, height, hints);
        } catch (h_2 iae) {
            // rethrow
            throw iae;
        } catch (Exception e) {
            // wrap any other failure
            throw new h_2(e);
        }
    }

    /**
     * Returns null instead of throwing when encoding fails.
     */
    public static Bitmap encodeBitmap(String contents, a_2 format, int width, int height) {
        try {
            final b_2 matrix = encode(contents, format, width, height);
            return createBitmap(matrix);
        } catch (h_2 e) {
            return null;
        }
    }

    public static Bitmap encodeBitmap(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) {

        try {
            final b_2 matrix = encode(contents, format, width, height, hints);
            return createBitmap(matrix);
        } catch (h_2 e) {
            return null;
        }
    }
}
