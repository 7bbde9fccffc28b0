/*
 * Single-argument function returning a value; used for mappers and predicates.
 */
package com.raldarel.android.senukai.utils.stream.functions;

import androidx.annotation.Nullable;

public interface Func1<T, R> extends Function {
    R call(@Nullable T t);
}
