/*
 * Single-argument action with no result, used by alter and forEach.
 */
package com.raldarel.android.senukai.utils.stream.functions;

public interface Func2<T> extends Function {
    void call(final T in);
}
