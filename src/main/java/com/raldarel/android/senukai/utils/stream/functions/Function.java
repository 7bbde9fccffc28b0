/*
 * Empty marker interface extended by Func1, Func2 and Func3.
 */
package com.raldarel.android.senukai.utils.stream.functions;

public interface Function {
}
