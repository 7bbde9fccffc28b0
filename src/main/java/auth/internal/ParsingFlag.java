/*
 * Flag whose string values are parsed into a Long, Boolean or Double, chosen by which constructor
 * was used. A value that cannot be parsed is logged under "PhenotypeFlag" and yields null instead
 * of an exception.
 */
package auth.internal;

import android.util.Log;

public final class ParsingFlag extends Flag {
    public ParsingFlag(
            FlagFactory flagFactory,
            String str,
            Double d) {
        super(flagFactory, str, d);
        this.type = 2;
    }

    public ParsingFlag(
            FlagFactory flagFactory,
            String str,
            Boolean bool) {
        super(flagFactory, str, bool);
        this.type = 1;
    }

    public ParsingFlag(
            FlagFactory flagFactory,
            String str,
            Long l) {
        super(flagFactory, str, l);
        this.type = 0;
    }

    @Override
    public final Object parse(Object value) {
        String str;

        switch (this.type) {
            case 0:
                String str2 = (String) value;
                try {
                    return Long.parseLong(str2);
                } catch (NumberFormatException e) {
                    String name = getName();
                    // The capacity is the name length plus 25, which is the 23 characters of
                    // "Invalid long value for " and the 2 of ": ", plus the value length;
                    // String.valueOf allows a null name.
                    Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(name).length() + 25 + str2.length()).append("Invalid long value for ").append(name).append(": ").append(str2).toString());
                    return null;
                }
            case 1:
                str = (String) value;
                if (CategoryInfoSupplier.TRUE_PATTERN.matcher(str).matches()) {
                    return true;
                }
                if (CategoryInfoSupplier.FALSE_PATTERN.matcher(str).matches()) {
                    return false;
                }
                String name2 = getName();
                Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(name2).length() + 28 + str.length()).append("Invalid boolean value for ").append(name2).append(": ").append(str).toString());
                return null;
            default:
                String str3 = (String) value;
                try {
                    return Double.parseDouble(str3);
                } catch (NumberFormatException e2) {
                    String name3 = getName();
                    Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(name3).length() + 27 + str3.length()).append("Invalid double value for ").append(name3).append(": ").append(str3).toString());
                    return null;
                }
        }
    }

    /**
     * Set once by the constructor: 0 for Long, 1 for Boolean, 2 for Double.
     */
    public final int type;
}
