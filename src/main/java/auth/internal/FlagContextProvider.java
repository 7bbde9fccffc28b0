/*
 * Abstract source of an Android Context and optional configuration values.
 */
package auth.internal;

import android.content.Context;

public abstract class FlagContextProvider {
    public abstract Context getContext();
    public abstract Provider<Optional<Config>> getConfigs();
}
