/*
 * Non-instantiable holder for a callback that receives a nullable Listeners value.
 */
package app.callback;

import androidx.annotation.Nullable;

public class Listeners {

    private Listeners() {/*: no instances*/}

    public interface Listener {
        void onResult(@Nullable Listeners result);
    }
}
