/*
 * Two-argument function taking an accumulator and next item, returning T.
 */
package com.raldarel.android.senukai.utils.stream.functions;

import androidx.annotation.Nullable;

public interface Func3<T> extends Function {
    T call(@Nullable T accumulator, @Nullable T next);
}
