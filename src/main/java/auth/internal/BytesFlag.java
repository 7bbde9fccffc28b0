/*
 * Parses a Base64 string into the byte-based value returned by r_2.h, under the fixed flag name
 * "getTokenRefactor__blocked_packages". Bad Base64 (IllegalArgumentException) or an IOException
 * from r_2.h is logged, and parse then returns null instead of throwing.
 */
package auth.internal;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import text.StringHelper;

public final class BytesFlag extends Flag {
    public BytesFlag(FlagFactory flagProvider,
              Object defaultValue,
              ConfigHandler parser){
        super(flagProvider, "getTokenRefactor__blocked_packages", defaultValue);
    }

    @Override
    public final Object parse(Object value){
        try {
            byte[] decode = Base64.decode((String) value, 3);
            return com.google.android.gms.internal.auth.r_2.h(decode);
        } catch (IOException | IllegalArgumentException exception) {
            String name = getName();
            // The capacity hint is the name length plus 27, which is the 25 characters of "Invalid
            // byte[] value for " plus the 2 of ": ", plus the raw value length.
            Log.e("PhenotypeFlag", StringHelper.appendAll(new StringBuilder(String.valueOf(name).length() + 27 + ((String) value).length()), "Invalid byte[] value for ", name, ": ", (String) value));
            return null;
        }
    }
}
