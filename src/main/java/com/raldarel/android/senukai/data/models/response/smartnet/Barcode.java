/*
 * Holds a barcode's type and payload, read from JSON, and maps the type text onto a ZXing
 * BarcodeFormat through getFormat.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.zxing.BarcodeFormat;

public abstract class Barcode implements Parcelable {

    private static final String TYPE_EAN_13 = "ean13";
    private static final String TYPE_CODE_128 = "code128";

    public static TypeAdapter<Barcode> typeAdapter(Gson gson) {
        return new $AutoValue_Barcode.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_Barcode.Builder();
    }

    @Nullable
    public abstract String getType();

    @Nullable
    public abstract String getData();

    public BarcodeFormat getFormat() {
        // A switch on a null String throws NullPointerException, so a missing type is replaced by
        // code128 first. Example: "ean13" gives EAN_13, while null or any unrecognised text such
        // as "qr" falls through to CODE_128.
        String type = getType() != null ? getType() : TYPE_CODE_128;
        switch (type) {
            case TYPE_EAN_13:
                return BarcodeFormat.EAN_13;
            case TYPE_CODE_128:
            default:
                return BarcodeFormat.CODE_128;
        }
    }

    public static abstract class Builder {

        public abstract Builder type(String type);

        public abstract Builder data(String data);

        public abstract Barcode build();

    }

}
