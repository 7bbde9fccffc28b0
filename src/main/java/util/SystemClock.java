/*
 * Clock singleton that reports wall-clock time in milliseconds from System.currentTimeMillis().
 */
package util;

public class SystemClock implements Clock {
    public static final SystemClock INSTANCE = new SystemClock();

    public final long now() {
        return System.currentTimeMillis();
    }

    private SystemClock() {
    }
}
