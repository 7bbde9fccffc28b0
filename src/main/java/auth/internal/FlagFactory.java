/*
 * Produces typed flags bound to this factory's uri and enabled setting. The long and boolean
 * variants come back as ValueFlag, while the parsed variants come back as ParsingFlag, whose
 * string parsing depends on the boxed default's type. prefix and suffix are set to the empty
 * string in every case.
 */
package auth.internal;

import android.net.Uri;

import flags.BaseFlag;
import flags.ValueFlag;

public final class FlagFactory {
    public final Uri uri;
    public final String prefix;
    public final String suffix;
    public final boolean enabled;

    public FlagFactory(String prefix, Uri uri, boolean enabled, int use) {
        switch (use) {
            case 1:
                this.uri = uri;
                this.prefix = "";
                this.suffix = "";
                this.enabled = enabled;
                break;

            default:
                this.uri = uri;
                this.prefix = "";
                this.suffix = "";
                this.enabled = enabled;
                break;
        }
    }

    public FlagFactory(Uri uri, int use) {
        // Any use other than 1 becomes 0, the prefix is null and enabled is false.
        this(null, uri, false, use != 1 ? 0 : 1);
    }

    public BaseFlag createLongFlag(String name, long defaultValue) {
        return new ValueFlag(this, name, (Long) defaultValue);
    }

    public Flag<Long> createParsedLongFlag(String name, long defaultValue) {
        // Boxing to Long selects ParsingFlag's Long constructor, which sets type 0 so that values
        // are parsed with Long.parseLong.
        return new ParsingFlag(this, name, (Long) defaultValue);
    }

    public Flag<Boolean> createParsedBooleanFlag( String name, boolean defaultValue){
        // Boxing to Boolean selects the Boolean constructor, type 1, so that values are matched
        // against the true and false patterns.
        return new ParsingFlag(this, name, (Boolean) defaultValue);
    }

    public BaseFlag createBooleanFlag( String name, boolean defaultValue){
        return new ValueFlag(this, name, (Boolean) defaultValue);
    }
}
